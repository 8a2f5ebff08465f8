/*
 * Draws a 24 by 24 dp back arrow inside an IconButton and forwards taps to the caller's onClick.
 * The arrow is tinted with the given color, which defaults to the app's back button color, and
 * carries a localized accessibility description.
 */
package app.garnetia

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.strings.AppColors

import fr.selberex.android.R

@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    tint: Color = AppColors.getBackButtonColor(),
    onClick: () -> Unit
) {
    // Both width and height are fixed after the caller's modifier, so the button stays 24 dp
    // square while the caller's other modifiers still apply.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .width(24.dp)
            .height(24.dp),
        content = {
            Image(
                painter = painterResource(R.drawable.back_arrow),
                contentDescription = stringResource(R.string.accessibility_back),
                colorFilter = ColorFilter.tint(tint)
            )
        }
    )
}
