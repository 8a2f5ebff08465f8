/*
 * Holds a replaceable composable that shows the favourite-journey hint string in the on-surface
 * colour, with its semantics cleared so screen readers skip it.
 */
package fr.selberex.android.screen.journeyForm

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import fr.selberex.android.R
import app.garnetia.renderText as Text
import app.strings.AppColors

object JourneyFormComposables {

    /**
     * A var rather than a val, so code in the same module can replace the hint with another
     * composable.
     */
    internal var hintComposable: @Composable () -> Unit = {

        val text = stringResource(R.string.favorite_journey_hint)

        Text(
            // Hidden from accessibility services
            modifier = Modifier.clearAndSetSemantics {
            },
            text = text,
            color = AppColors.getOnSurface()
        )
    }
}
