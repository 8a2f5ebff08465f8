/*
 * Stores one content lambda for the retry button of ReadCardStatus. The property is created once,
 * so every RetryButtonSlotAlt() call returns that same lambda.
 */
package app.ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.o_2

import fr.selberex.android.R

import java.util.Locale

import app.garnetia.textSized
import app.strings.AppTypography

/** Upper-cased "retry" label in white, shown in the retry button of [ReadCardStatus]. */
object RetryButtonSlotAlt {
    /**
     * The string is resolved when the lambda runs during composition. Locale.ROOT keeps the
     * upper-casing independent of the device locale.
     */
    private val content: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.rce_alert_button_title_retry)
            .uppercase(Locale.ROOT)
        textSized(
            text = text,
            fontFamily = AppTypography.fontFamily(),
            color = R.color.white,
            fontWeight = o_2.a()
        )
    }

    operator fun invoke(): @Composable RowScope.() -> Unit = content
}
