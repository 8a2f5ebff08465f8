/*
 * Shows a centered column of an animation, a title, an optional message and an optional
 * standard-style button, spaced 10.dp apart. The button appears only when onClick is supplied, and
 * its label comes from buttonTitle or, when that is null, from the close string.
 */
package fr.selberex.android.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.garnetia.LottieAnimation
import fr.selberex.android.R
import app.strings.AppColors
import app.garnetia.renderText as drawText
import app.strings.AppTypography

@Composable
fun showErrorAlert(
    modifier: Modifier = Modifier,
    title: String,
    message: String? = null,
    icon: Int,
    textColor: Color = AppColors.onPrimary(),
    buttonTitle: Int? = R.string.rce_alert_button_title_retry,
    onClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // icon is passed as rawRes to LottieAnimation, which is held to 75.dp high.
        LottieAnimation(
            rawRes = icon,
            modifier = Modifier.height(75.dp)
        )
        drawText(
            text = title,
            fontFamily = AppTypography.titleFont(),
            fontSize = 20.sp,
            color = textColor,
        )
        // A null message adds no child, so no empty gap is left in the spacing.
        if (message != null) {
            drawText(
                modifier = Modifier.padding(10.dp),
                text = message,
                fontFamily = AppTypography.body,
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                color = textColor,
            )
        }
        onClick?.let {
            // When buttonTitle is explicitly null, R.string.hce_btn_close replaces the default
            // retry label.
            var btnRetryTitle = buttonTitle?.let { stringResource(id = it) }
            if (btnRetryTitle == null) {
                btnRetryTitle = stringResource(id = R.string.hce_btn_close)
            }
            // The button is always enabled and in Standard style, so it gets primary colors and
            // 5.dp elevation.
            drawButton(
                style = StyleKind.StandardStyle.INSTANCE,
                text = btnRetryTitle,
                onClick = it,
            )
        }
    }
}
