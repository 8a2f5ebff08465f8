/*
 * Composes a clickable RCE card with 20 dp rounded corners, a colour scheme built from the blue
 * and white colour resources, and RceCardComposables.RceCardContent as its body. The changed and
 * defaults bit flags are resolved first, so that an omitted modifier becomes a plain Modifier
 * before any layout is built. After the restart group ends, the method registers a lambda that
 * calls RceCard again with the same arguments.
 */
package app.rce.ui

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import cards.CardColorScheme
import composition.ChangedBits
import fr.selberex.android.R
import resources.ColorResources
import shapes.RoundedShapes
import app.text.format.Dimens

object RceCards {
    @JvmStatic
    fun RceCard(
        modifier: Modifier?,
        onClickCard: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        var changedFlags: Int = changed
        val restartComposer = composer.startRestartGroup(1036041859)
        // Bit 1 of defaults means the modifier argument was omitted.
        val defaultModifier = defaults.and(other = 1)
        var currentModifier: Modifier? = modifier
        // Each parameter has a three-bit slot in changed: modifier uses the bits masked by 14 and
        // onClickCard the bits masked by 112. A slot is filled here only when the caller left it
        // at zero, getting 4 or 2 depending on restartComposer.T(modifier).
        if (defaultModifier != 0) {
            changedFlags = changed.or(other = 6)
        } else if (changed.and(other = 14) == 0) {
            changedFlags = (if (restartComposer.T(modifier)) 4 else 2) or changed
        }
        // Bit 2 of defaults marks onClickCard as omitted and sets its slot to 48.
        if (defaults.and(other = 2) != 0) {
            changedFlags = changedFlags.or(other = 48)
        } else if (changed.and(other = 112) == 0) {
            changedFlags = changedFlags or (if (restartComposer.l(onClickCard)) 32 else 16)
        }
        // Worked example: with changed 0 and defaults 0, if T returns false and l returns false,
        // the flags are 2 or 16, which is 18, and 18 and 91 is 18, so restartComposer.s() decides
        // whether to skip. If T returns true, the flags are 20, and the card is always composed.
        if (changedFlags.and(other = 91) == 18 && restartComposer.s()) {
            restartComposer.C()
        } else {
            if (defaultModifier != 0) {
                // A defaulted modifier is replaced only here, so the value passed in is ignored
                // whenever bit 1 of defaults is set.
                currentModifier = Modifier
            }
            val clickableModifier = ClickableKt
                .d(
                    SizeKt.h(currentModifier, 0.0f, 1, null),
                    false,
                    null,
                    null,
                    onClickCard,
                    7,
                    null,
                )
            val shape = RoundedShapes.roundedCorners(Dimens.dp(20))
            val colors = CardColorScheme(
                ColorResources.colorResource(R.color.blue, restartComposer, 0),
                ColorResources.colorResource(R.color.white, restartComposer, 0),
                ColorResources.colorResource(R.color.blue, restartComposer, 0),
                ColorResources.colorResource(R.color.white, restartComposer, 0),
            )

            CardKt.a(
                clickableModifier,
                shape,
                colors,
                null,
                null,
                RceCardComposables.RceCardContent,
                restartComposer,
                196608,
                24,
            )
        }
        val endRestartGroup = restartComposer.endRestartGroup()
        if (endRestartGroup != null) {
            // The resolved modifier is captured, so a re-run passes a non-null value. Because
            // defaults is passed along unchanged, the modifier is still replaced on that run when
            // bit 1 is set.
            val finalModifier = currentModifier
            endRestartGroup.updateScope { recomposer: Composer, _: Int ->
                RceCard(finalModifier, onClickCard, recomposer, ChangedBits.update(changed or 1), defaults)
            }
        }
    }
}
