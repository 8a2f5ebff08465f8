/*
 * Renders placeholder text at 18sp in the hint colour; DecoratedTextField shows it while the field
 * is empty.
 */
package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.strings.AppColors
import app.garnetia.renderText as AppText

@Composable
internal fun PlaceholderText(text: String) {
    AppText(
        text = text,
        fontSize = 18.sp,
        color = AppColors.Hint
    )
}
