/*
 * Defines the content lambda for the RCE card, which renders the rce_card_pastel_label string as a
 * label in the accent colour and the 22 sp title font. The modifier is built from Modifier through
 * SizeKt.h and PaddingKt.m with the dp values 21, 22 and 100. It is then wrapped by
 * SemanticsModifiers.semantics, which runs applySemantics on the receiver, and by
 * AccessibilityModifiers.accessibility, which also receives the label text and the
 * accessibility_detail_open string. RceCards passes this lambda as the card's content.
 */
package app.rce.ui

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import fr.selberex.android.R
import lambdas.ComposableLambdas
import resources.StringResources
import scope.CardScope
import semantics.SemanticsModifiers
import semantics.SemanticsPropertyReceiver
import app.garnetia.renderText as LabelText
import app.strings.AppColors
import app.strings.AppTypography
import units.TextUnits
import utils.AccessibilityModifiers
import app.text.format.Dimens

object RceCardComposables {
    val RceCardContent =
        ComposableLambdas.lambdaInstance(
            -1455040139,
            false,
        ) { scope: CardScope, composer: Composer, changed: Int ->
            if (changed.and(other = 81) == 16 && composer.s()) {
                composer.C()
            } else {
                // The same label string is passed both to the accessibility wrapper and as the
                // displayed text, so the announced text and the visible text stay the same.
                val pastelLabelStringRce: String =
                    StringResources
                        .stringResource(R.string.rce_card_pastel_label, composer, 0)
                val color = AppColors.accent()
                val fontSize = TextUnits.sp(22)
                val fontFamily = AppTypography.titleFont()

                LabelText.label(
                    AccessibilityModifiers.accessibility(
                        SemanticsModifiers.semantics(
                            PaddingKt.m(
                                SizeKt.h(Modifier, 0.0f, 1, null),
                                Dimens.dp(21),
                                Dimens.dp(22),
                                0.0f,
                                Dimens.dp(100),
                                4,
                                null,
                            ),
                            false,
                            { receiver: SemanticsPropertyReceiver -> applySemantics(receiver) },
                            1,
                            null,
                        ),
                        pastelLabelStringRce,
                        StringResources.stringResource(R.string.accessibility_detail_open, composer, 0),
                        null,
                        4,
                        null,
                    ),
                    pastelLabelStringRce,
                    fontSize,
                    fontFamily,
                    color,
                    null,
                    0,
                    0,
                    null,
                    null,
                    0,
                    0L,
                    null,
                    false,
                    composer,
                    384,
                    0,
                    16352,
                )
            }
        }

    /**
     * Forwards the semantics receiver to SemanticsPropertiesKt.u; this is the only call made
     * inside the semantics block of the label.
     */
    private fun applySemantics(receiver: SemanticsPropertyReceiver) {
        SemanticsPropertiesKt.u(receiver)
    }
}
