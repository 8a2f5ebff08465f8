/*
 * Composable that emits a modifier sized from two integer dp values, width and height, each set to
 * 0 when its $default bit is set. It records change bits per parameter. The body is skipped when
 * both parameters are known unchanged and the composer is skipping. Afterwards the function
 * re-registers itself with the resolved sizes for restarts.
 */
package app.garnetia;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.n_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import lang.Unit;
import recompose.ChangedBits;
import recompose.RecomposeScope;
import units.Dimens;

public abstract class SpacerComposable {
    public static final void SpacerWithSize(int width, int height, Composer $composer, int $changed, int $default) {
        int $changed2 = $changed;
        // Starts at -1 but is read only after the change-check branch has set it to 4 or 2.
        int widthBits = -1;
        Composer $composer2 = $composer.startRestartGroup(1997212318);
        int $dirty = $changed;
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 14) == 0) {
            if ($composer2.changed(width)) {
                widthBits = 4;
            } else {
                widthBits = 2;
            }
            $dirty |= widthBits;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= $composer2.changed(height) ? 32 : 16;
        }
        // Height is copied into a local so the defaulted value can be captured for restart.
        int heightDp = height;
        // 91 keeps the force bit and two bits from each of the two slots. The body is skipped only
        // when the result is 18, meaning both slots read unchanged (2 + 16).
        if (!(($dirty & 91) == 18 && $composer2.getSkipping())) {
            if (($default & 1) != 0) {
                width = 0;
            }
            if (($default & 2) != 0) {
                heightDp = 0;
            }
            n_2.a(SizeKt.i(SizeKt.t(Modifier.Companion, Dimens.dp(width)), Dimens.dp(heightDp)), $composer2, 0);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Captured after defaults resolve, so a restart passes 0 for any defaulted size rather
            // than the argument originally passed.
            int widthDp = width;
            int resolvedHeightDp = heightDp;
            endRestartGroup.updateScope((Function2<Composer, Integer, Unit>) (composer, force) -> {
                SpacerWithSize(widthDp, resolvedHeightDp, composer, ChangedBits.update($changed2 | 1), $default);
                return Unit.INSTANCE;
            });
        }
    }
}
