/*
 * Composable helper that returns the current color of a looping pulse.
 * ColorTransitions.animateColor runs between pulseStart and pulseEnd on an infinitely repeating
 * 750 ms tween in Reverse mode, so the color swings back and forth. The value is read from the
 * observed state on each call, so a caller gets the color for that moment and recomposes as it
 * moves.
 */
package app.garnetia;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.runtime.Composer;

import graphics.ColorValue;

import motion.AnimationSpecs;
import motion.Easings;
import motion.RepeatableSpec;

import recompose.ObservedState;

import transition.ColorTransitions;

public abstract class InfiniteColorAnimation {
    public static final long animateColorLoop(Composer $composer, int $changed) {
        // A replaceable group keeps this call's remembered animation in a stable slot, and it must
        // be closed by the matching endReplaceableGroup before returning.
        $composer.startReplaceableGroup(-2000714442);
        long color = currentColor(ColorTransitions.animateColor(InfiniteTransitionKt.c(null, $composer, 0, 1), ColorValue.Companion.pulseStart(), ColorValue.Companion.pulseEnd(), AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(750, 0, Easings.pulseEasing(), 2, null), RepeatMode.Reverse, 0L, 4, null), null, $composer, InfiniteTransition.f | 432 | RepeatableSpec.stableFlags << 9, 8));
        $composer.endReplaceableGroup();
        return color;
    }

    /**
     * Unwraps the boxed ColorValue held in the state into its raw long color.
     */
    private static final long currentColor(ObservedState state) {
        return ((ColorValue)state.getValue()).value();
    }
}
