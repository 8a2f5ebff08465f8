/*
 * Shows a dialog for one PoiNavitia whose content comes from a ValneVioViewModel, which Hilt
 * provides by default. It turns each of the model's state flows into Compose State and binds the
 * model to the poi. It then passes those States, together with a shared blinking color, to
 * ValneVioContent.
 */
package valnevio

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import fr.selberex.android.model.PoiNavitia
import fr.selberex.android.ui.dialog.valneVio.ValneVioViewModel

@Composable
fun ValneVio(
    model: ValneVioViewModel = hiltViewModel(),
    poi: PoiNavitia,
    isFromSitePage: Boolean = false,
    onDismissRequest: () -> Unit
) {

    // Blinking tint for the real-time (rss) indicator
    val infinite = rememberInfiniteTransition(label = "")
    // A 700 ms linear tween with Reverse repeat runs from black to transparent and back. One full
    // blink therefore takes 1400 ms, and the mark fades gradually rather than switching on and
    // off.
    val rssColor = infinite.animateColor(
        initialValue = Color.Black,
        targetValue = Color.Transparent,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 700, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = ""
    )

    // collectAsState without an initial value starts from each flow's current value. The first
    // frame therefore already shows either data or the progress bars that null values produce.
    val label = model.labelState.collectAsState()
    val placesText = model.placesTextState.collectAsState()
    val spacesText = model.spacesTextState.collectAsState()
    val availabilityText = model.availabilityTextState.collectAsState()
    val highlight = model.highlightState.collectAsState()
    val visible = model.visibleState.collectAsState()
    val available = model.availableState.collectAsState()
    val open = model.openState.collectAsState()
    val topColor = model.topColorState.collectAsState()
    val bottomColor = model.bottomColorState.collectAsState()
    val iconColor = model.iconColorState.collectAsState()

    // bind sits in the composable body, so it runs at first composition and again on every
    // recomposition of ValneVio, each time with the current poi and isFromSitePage.
    model.bind(poi, isFromSitePage)

    Dialog(onDismissRequest = onDismissRequest) {
        // Both the Surface color and its background are transparent, so only the white rounded
        // card inside ValneVioContent is painted.
        Surface(
            modifier = Modifier.background(Color.Transparent),
            color = Color.Transparent
        ) {
            ValneVioContent(
                available = available,
                availabilityText = availabilityText,
                visible = visible,
                label = label,
                open = open,
                placesText = placesText,
                topColor = topColor,
                iconColor = iconColor,
                highlight = highlight,
                animatedColor = rssColor,
                spacesText = spacesText,
                bottomColor = bottomColor,
                onDismissRequest = onDismissRequest
            )
        }
    }
}
