/*
 * Composable placeholder that builds a three-stop base/highlight/base linear gradient and paints
 * it on a modifier sized with 20 dp and clipped to a 10 dp rounded shape. A float animated from 0
 * to 1000 over 700 ms, reversing each cycle, sets the gradient's end point. Because that value is
 * read every frame, the brush is rebuilt as it moves. The modifier is the only parameter and
 * follows the usual default-and-skip bookkeeping, then re-registers itself for restarts.
 */
package app.garnetia;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.n_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import draw.Clip;

import geometry.Point;
import geometry.Points;

import graphics.ColorValue;
import graphics.GradientBrush;

import java.util.List;

import kotlin.collections.i_2;
import kotlin.jvm.functions.Function2;

import lang.Unit;

import motion.AnimationSpecs;
import motion.Easings;
import motion.RepeatableSpec;

import recompose.ChangedBits;
import recompose.ObservedState;
import recompose.RecomposeScope;

import shape.Shapes;

import app.strings.AppColors;

import units.Dimens;

// Rounded placeholder bar filled with a gradient that slides back and forth.
public abstract class PulsingPlaceholder {
    public static final void PulsingBox(Modifier modifier, Composer $composer, int $changed, int $default) {
        int $dirty = $changed;
        Composer composer = $composer.startRestartGroup(-1908982803);
        Modifier boxModifier;
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
            boxModifier = modifier;
        } else if (($changed & 14) == 0) {
            boxModifier = modifier;
            $dirty = (composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            boxModifier = modifier;
        }

        // The body is skipped only when the modifier slot reads unchanged (2) and the composer is
        // skipping.
        if (($dirty & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (($default & 1) != 0) {
                boxModifier = Modifier.Companion;
            }

            // The highlight sits between two base stops, so both ends of the gradient match the
            // base color.
            ColorValue[] colors = new ColorValue[3];
            AppColors appColors = AppColors.INSTANCE;
            colors[0] = ColorValue.box(appColors.placeholderBase());
            colors[1] = ColorValue.box(appColors.placeholderHighlight());
            colors[2] = ColorValue.box(appColors.placeholderBase());
            List colorList = i_2.p(colors);
            // The animated float climbs from 0 to 1000 over 700 ms, then runs back down in Reverse
            // mode, and repeats without end.
            ObservedState offset = InfiniteTransitionKt.a(InfiniteTransitionKt.c(null, composer, 0, 1), 0.0F, 1000.0F,
                    AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(700, 0, Easings.shimmerEasing(), 2, null), RepeatMode.Reverse, 0L, 4, null), null, composer,
                    InfiniteTransition.f | 432 | RepeatableSpec.stableFlags << 9, 8);
            // The gradient runs from the origin to (v, v) for the current value v. For example, v
            // = 500 puts the end point at (500, 500), and v = 0 collapses the end point onto the
            // start.
            GradientBrush brush = GradientBrush.Companion.linearGradient(GradientBrush.Companion, colorList, Point.Companion.zero(),
                    Points.of(((Number)offset.getValue()).floatValue(), ((Number)offset.getValue()).floatValue()), 0, 8, null);
            // The modifier gets a 20 dp size, a further SizeKt call and a 10 dp rounded clip, and
            // is then passed with the brush to BackgroundKt.b.
            n_2.a(BackgroundKt.b(Clip.clip(SizeKt.h(SizeKt.i(boxModifier, Dimens.dp(20)), 0.0F, 1, null), Shapes.rounded(Dimens.dp(10))),
                    brush, null, 0.0F, 6, null), composer, 0);
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier resolvedModifier = boxModifier;
            scope.updateScope((Function2<Composer, Integer, Unit>) (restartComposer, force) -> {
                PulsingBox(resolvedModifier, restartComposer, ChangedBits.update($changed | 1), $default);
                return Unit.INSTANCE;
            });
        }

    }
}
