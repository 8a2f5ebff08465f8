/*
 * Two reusable Compose content lambdas for a station-access screen. One is a lazy-list item that
 * shows a centred resource string. The other draws an icon image with no content description.
 */
package fr.selberex.android.screen.menu.accessStation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.text.format.Dimens
import app.garnetia.renderText
import fr.selberex.android.R

object AccessStationComposables {

    /**
     * The receiver is LazyItemScope, so this can only be used as the content of a lazy-list item.
     */
    val entrancesItemContent: @Composable LazyItemScope.() -> Unit = {
        renderText(
            modifier = Modifier
                .padding(
                    vertical = Dimens.dp(10),
                ),
            text = stringResource(R.string.entrances_all_working),
            textAlign = TextAlign.Center,
        )
    }

    /**
     * The content description is null, so accessibility services skip the image.
     */
    val closeIconContent: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.close_pink),
            contentDescription = null,
        )
    }
}
