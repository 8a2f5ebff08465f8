/*
 * Holds the card body as one lambda value, created once with the object, so ClickableCard passes
 * the same instance on every recomposition. The body is a single padded row with the localized
 * card title, styled with the app font and colour, marked as a heading for accessibility services.
 * The title and an open-detail string are also passed to withAccessibility.
 */
package card.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.sp
import app.strings.AppColors
import app.strings.AppTypography
import app.text.format.Dimens
import app.text.format.withAccessibility
import app.garnetia.renderText as AppText
import fr.selberex.android.R

object ComposableSingletons {

    // Content of the card: its title row
    val cardContent: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Dimens.dp(21), top = Dimens.dp(22), end = Dimens.dp(25)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same title resource is read again inside the modifier chain for
            // withAccessibility, so changing the resource id means changing it in both places.
            val title = stringResource(R.string.fragment_hce_card_title)
            // weight(1f, fill = false) lets the text use at most the row's remaining width without
            // being stretched to it. The 100 dp bottom padding is what gives the card its height
            // below the title.
            AppText(
                Modifier
                    .weight(1f, fill = false)
                    .padding(bottom = Dimens.dp(100))
                    .semantics { heading() }
                    .withAccessibility(
                        stringResource(R.string.fragment_hce_card_title),
                        stringResource(R.string.accessibility_detail_open)
                    ),
                text = title,
                fontSize = 22.sp,
                fontFamily = AppTypography.fontFamily,
                color = AppColors.textColor
            )
        }
    }
}
