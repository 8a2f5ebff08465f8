/*
 * Supplies one shared composable that draws the retry string upper-cased, bold and white in the
 * app font, as a button's row content.
 */
package app.ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import fr.selberex.android.R

import java.util.Locale

import app.garnetia.textSized
import app.strings.AppTypography

/**
 * Upper-cased "retry" label in white, used as button content.
 */
object RetryButtonSlot {

    /**
     * Created once, so each invoke() returns this same lambda; Locale.ROOT keeps upper-casing
     * independent of the device language.
     */
    private val content: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.rce_alert_button_title_retry)
            .uppercase(Locale.ROOT)
        textSized(
            text = text,
            fontFamily = AppTypography.fontFamily(),
            color = R.color.white,
            fontWeight = FontWeight.Bold
        )
    }

    operator fun invoke(): @Composable RowScope.() -> Unit = content
}
