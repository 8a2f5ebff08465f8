/*
 * Shows the empty state for a journey search: an animation, a fixed headline, and a second line
 * chosen by noJourney. When noJourney is true, a button is added that hands the user off to a
 * separate carpooling app through openKarosApp. The Context for that hand-off is captured during
 * composition and used later in the click handler.
 */
package fr.selberex.android.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import fr.selberex.android.R
import app.garnetia.LottieAnimationComposable
import app.garnetia.SpacerComposable
import app.garnetia.textSized as StyledText
import app.text.format.dp as scaledDp

@Composable
fun NoResultContent(noJourney: Boolean, ) {

    // This is read here because onClick runs outside composition, where LocalContext cannot be
    // accessed.
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxSize().padding(scaledDp(15)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LottieAnimationComposable(
            modifier = Modifier
                .height(scaledDp(120)),
            rawRes = R.raw.nojourney
        )
        SpacerComposable(height = 15)
        StyledText(
            text = stringResource(R.string.journey_no_result2),
            fontSize = 18,
            textAlign = TextAlign.Center
        )
        SpacerComposable(height = 15)
        // When noJourney is true, this shows journey_no_result4 and the external-link button. When
        // it is false, it shows journey_no_result3 and no button.
        StyledText(
            text = if (noJourney) stringResource(R.string.journey_no_result4)
            else stringResource(R.string.journey_no_result3),
            fontSize = 18,
            textAlign = TextAlign.Center
        )
        if (noJourney) {
            ActionButton(
                style = StyleKind.Variant2Style.INSTANCE,
                text = stringResource(R.string.journey_no_result_button),
                icon = R.drawable.ic_external_link,
                onClick = {
                    openKarosApp(context)
                }
            )
        }
    }
}

// Opens the carpooling app if installed, otherwise its store page
private fun openKarosApp(context: Context) {
    // The package manager returns null when that package is not installed or not visible to this
    // app, and that null sends the flow to the store page.
    val intent = context.packageManager.getLaunchIntentForPackage("fr.karos.karos.app")
    if (intent != null) {
        val intentLaunch = context.packageManager.getLaunchIntentForPackage("fr.karos.karos.app")
        context.startActivity(intentLaunch)
    } else {
        // ACTION_VIEW on an https store URL lets the system pick a handler, such as the store app
        // or a browser.
        val browserIntent = Intent(
            Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=fr.karos.karos.app&listing=covoiteo")
        )
        context.startActivity(browserIntent)
    }
}
