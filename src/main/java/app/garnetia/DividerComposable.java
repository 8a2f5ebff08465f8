/*
 * Composable that builds a modifier chain with a 1 dp size and the app's divider color, then emits
 * it through n_2.a. It follows the restartable-group protocol: change bits for the modifier let
 * the body be skipped when nothing changed. The end of the group re-registers the function so a
 * restart can re-run it.
 */
package app.garnetia;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.n_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import lang.Unit;

import recompose.ChangedBits;
import recompose.RecomposeScope;

import app.strings.AppColors;

import units.Dimens;

public abstract class DividerComposable {
    public static final void DividerLine(Modifier modifier, Composer $composer, int $changed, int $default) {
        Composer composer = $composer.startRestartGroup(217912030);
        int $dirty = $changed;
        // Bit 1 of $default means the caller omitted modifier, so the slot is marked static (6)
        // and no change check is made.
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 14) == 0) {
            $dirty |= composer.changed(modifier) ? 4 : 2;
        }

        // The body is skipped only when the modifier slot reads unchanged and the composer allows
        // skipping. For example, $dirty 2 gives 2 & 11 == 2, so the body is skipped.
        if (($dirty & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (($default & 1) != 0) {
                modifier = Modifier.Companion;
            }

            n_2.a(BackgroundKt.d(SizeKt.i(SizeKt.h(modifier, 0.0F, 1, null), Dimens.dp(1)), AppColors.INSTANCE.divider(), null, 2, null), composer, 0);
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier resolvedModifier = modifier;
            scope.updateScope((Function2<Composer, Integer, Unit>) (restartComposer, force) -> {
                // A restart reuses the resolved modifier and the same defaults mask, and sets the
                // low bit of $changed before re-entering.
                DividerLine(resolvedModifier, restartComposer, ChangedBits.update($changed | 1), $default);
                return Unit.INSTANCE;
            });
        }

    }
}
