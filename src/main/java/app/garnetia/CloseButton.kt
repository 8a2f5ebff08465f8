/*
 * Shows a pink close icon as a tappable button that runs the caller's click handler.
 */
package app.garnetia

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.selberex.android.R

/**
 * Callers may pass another string resource id to change the spoken label, and they must always
 * supply onClick.
 */
@Composable
fun CloseButton(
    @StringRes contentDescription: Int = R.string.accessibility_close_button,
    onClick: () -> Unit,
) {
    // Padding comes before the size, so the 16 dp margins sit outside the 25 dp icon area instead
    // of shrinking it.
    IconButton(
        onClick = onClick,
        modifier =
            Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .width(25.dp)
                .height(25.dp),
    ) {
        // The label is looked up from the resource id when the button is composed, so it follows
        // the current locale.
        Image(
            painter = painterResource(id = R.drawable.close_pink),
            contentDescription = stringResource(contentDescription),
        )
    }
}
