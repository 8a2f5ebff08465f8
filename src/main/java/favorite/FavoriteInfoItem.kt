/*
 * Draws one line of a favorite's info: an icon chosen from FavoriteInfoType, a spacer, a 12sp
 * description and, only when hasIncident is true, RssIconComposable after the text. The icon sits
 * in a fixed 17x19dp box, so descriptions in stacked rows start at the same offset whatever the
 * icon size. PMR rows reuse the places icon and overlay a small badge on it. Neither image has a
 * content description, and the text is marked invisible to accessibility.
 */
package favorite

import androidx.compose.foundation.Image
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import fr.selberex.android.R
import fr.selberex.android.ui.favorite.FavoriteInfoType
import androidx.compose.ui.unit.dp
import app.garnetia.renderText as AppText
import app.garnetia.RssIconComposable
import app.garnetia.SpacerComposable

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FavoriteInfoItem(infoType: FavoriteInfoType, description: String?, hasIncident: Boolean = false) {
    // The fixed 22dp height keeps every row the same height when several are stacked in a column.
    Row(
        modifier = Modifier
            .height(22.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .width(17.dp)
                .height(19.dp)
        ) {
            // PMR and PLACES both fall to the else branch and show the places drawable; only the
            // two bike types get their own drawable.
            Image(
                painter = when (infoType) {
                    FavoriteInfoType.BIKE_ELEC -> painterResource(R.drawable.mode_bike_elec)
                    FavoriteInfoType.BIKE -> painterResource(R.drawable.mode_bike)
                    else -> painterResource(R.drawable.places)
                },
                contentDescription = null,
                modifier = Modifier
                    .size(
                        when (infoType) {
                            FavoriteInfoType.BIKE_ELEC -> 21.dp
                            else -> 13.dp
                        }
                    )
                    .align(
                        when (infoType) {
                            // Bike icons are centered, while the places icon sits CenterStart for
                            // PLACES but TopStart for PMR (the else case), which leaves the
                            // bottom-end corner free for the badge.
                            FavoriteInfoType.BIKE_ELEC -> Alignment.Center
                            FavoriteInfoType.BIKE -> Alignment.Center
                            FavoriteInfoType.PLACES -> Alignment.CenterStart
                            else -> Alignment.TopStart
                        }
                    )
            )
            // PMR badge drawn over the places icon
            if (infoType == FavoriteInfoType.PMR) {
                // This is drawn after the main image inside the same Box, so it layers on top of
                // it.
                Image(
                    painter = painterResource(R.drawable.pmr_light),
                    contentDescription = null,
                    modifier = Modifier
                        .size(9.dp)
                        .align(Alignment.BottomEnd)

                )
            }
        }
        SpacerComposable(4)
        Row {
            AppText(
                modifier = Modifier.semantics { invisibleToUser() },
                text = description,
                fontSize = 12.sp,
            )
            if (hasIncident) {
                RssIconComposable()
            }
        }
    }
}
