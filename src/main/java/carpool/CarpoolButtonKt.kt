/*
 * Shows a carpool step card with the driver's round picture, a line naming the driver, a line with
 * the time and address, and a full-width button that opens the driver's deeplink. The composable
 * reads the Android context while composing. It passes that context to openDeeplink only when the
 * button is clicked. openDeeplink builds a VIEW intent from the deeplink and starts it through a
 * system chooser.
 */
package carpool

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.garnetia.SpacerComposable
import app.garnetia.textSized as TextComposable
import app.strings.AppColors
import app.strings.AppTypography
import coil.compose.AsyncImage
import fr.selberex.android.R
import fr.selberex.android.ui.drawButton
import fr.selberex.android.ui.StyleKind
import app.text.format.Dimens

@Composable
fun CarpoolButton(
    modifier: Modifier = Modifier,
    driver: CarpoolDriver,
) {
    val context = LocalContext.current
    val btnAccessibilityLabel = stringResource(R.string.carpool_button)
    // One 10-unit spacer sits outside the coloured column and another sits inside it, so the upper
    // gap keeps the parent's background.
    SpacerComposable(height = 10)
    Column(modifier = modifier.background(AppColors.background)) {
        SpacerComposable(height = 10)
        Row(
            modifier = Modifier.padding(Dimens.dp(10)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Without a picture the fallback icon is inset inside the circle
            val imagePadding =
                if (driver.picture == null) {
                    Dimens.dp(10)
                } else {
                    Dimens.dp(0)
                }
            // The Box and the AsyncImage both use this modifier, so the image is cut to the same
            // 50-unit accent circle; imagePadding only shrinks the image inside that circle.
            val pictureModifier =
                Modifier
                    .size(Dimens.dp(50))
                    .clip(CircleShape)
                    .background(color = AppColors.accent, shape = CircleShape)
            Box(modifier = pictureModifier) {
                // When picture is null or cannot be loaded, the error painter draws the carpool
                // mode icon, and the 10-unit padding chosen above keeps it inset inside the
                // circle.
                AsyncImage(
                    model = driver.picture,
                    contentDescription = null,
                    modifier = pictureModifier.padding(imagePadding),
                    error = painterResource(R.drawable.mode_carpool_black),
                    contentScale = ContentScale.FillHeight,
                )
            }
            SpacerComposable(width = 10)
            Column {
                // The carpool_trip resource is a format string that takes firstName as its only
                // argument, while the details line below takes time first and then address.
                TextComposable(
                    text = String.format(stringResource(R.string.carpool_trip), driver.firstName),
                    fontFamily = AppTypography.fontFamily,
                )
                TextComposable(
                    text = String.format(stringResource(R.string.carpool_trip_details), driver.time, driver.address),
                    fontSize = 12,
                )
            }
        }
        // The visible button text reuses the accessibility label string, shown in upper case.
        drawButton(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(Dimens.dp(10)),
            style = StyleKind.StandardStyle.INSTANCE,
            text = btnAccessibilityLabel.uppercase(),
        ) {
            // The click lambda captures the context read during composition, so no composition
            // local is read from inside the callback.
            openDeeplink(driver, context)
        }
    }
}

private fun openDeeplink(
    driver: CarpoolDriver,
    context: Context,
) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(driver.deeplink))
    // NEW_TASK lets startActivity launch the link even when the context is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // The chooser makes the system ask which app should open the link, and the null title leaves
    // the system's default heading.
    val chooser = Intent.createChooser(intent, null)
    context.startActivity(chooser)
}
