/*
 * Defines the content lambda for the profile link button, which reads the profile_link string,
 * upper-cases it and renders it as white 14 sp text in the button font through
 * TextComposables.styledText. The lambda receives the button scope, the composer and the changed
 * bits, and the text is built only when the skip check fails.
 */
package app.profile.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.o_2
import components.TextComposables
import fr.selberex.android.R
import lambdas.ComposableLambdas
import resources.StringResources
import scope.ButtonScope
import app.strings.AppTypography
import units.TextUnits
import java.util.Locale

object ProfileLinkComposables {
    val ProfileLinkButtonContent =
        ComposableLambdas.lambdaInstance(
            1867691694,
            false,
        ) { scope: ButtonScope, composer: Composer, changed: Int ->
            if (changed.and(other = 81) == 16 && composer.s()) {
                composer.C()
            } else {
                val string: String =
                    StringResources
                        .stringResource(R.string.profile_link, composer, 0)
                // Locale.ROOT keeps the upper-casing independent of the device language, so a
                // Turkish locale does not turn an i into a dotted capital.
                val upperCase = string.uppercase(locale = Locale.ROOT)
                val fontSize = TextUnits.sp(14)
                val fontFamily = AppTypography.buttonFont()
                val fontWeight = o_2.b.a()

                TextComposables.styledText(
                    null,
                    upperCase,
                    0,
                    fontSize,
                    fontFamily,
                    R.color.white,
                    fontWeight,
                    0,
                    0,
                    null,
                    null,
                    0,
                    0L,
                    composer,
                    1575936,
                    0,
                    8069,
                )
            }
        }
}
