package fr.selberex.android.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.garnetia.textSized
import app.text.format.Dimens
import fr.selberex.android.R

/**
 * Shown instead of a nearby list when the position is unknown (no GPS) or too far from the
 * network; when too far, a button opens the map.
 */
@Composable
fun ChocolatineView(isTooFar: Boolean, onMapClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(Dimens.dp(20)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Dimens.dp(15))
    ) {
        textSized(
            text = stringResource(if (isTooFar) R.string.near_too_far else R.string.gps_network_not_enabled),
            fontSize = 16,
            textAlign = TextAlign.Center
        )
        if (isTooFar) {
            ActionButton(
                style = StyleKind.StandardStyle.INSTANCE,
                text = stringResource(R.string.see_on_map),
                onClick = onMapClick
            )
        }
    }
}
