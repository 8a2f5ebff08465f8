/*
 * Builds a favorite's 95dp-wide info column from its InfoTrafficArgs, choosing the rows by the
 * runtime type of the args. A parking cell gives two rows, general places and PMR places, which
 * share the same incident flag. A bike station gives three rows: bikes, electric bikes and free
 * places, none with an incident flag. Null args or any other type leave the column empty.
 */
package favorite

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fr.selberex.android.R
import fr.selberex.android.fragment.favorite.BikeStationViewModel
import fr.selberex.android.fragment.favorite.InfoTrafficArgs
import fr.selberex.android.fragment.menu.parkingride.ParkingCellViewModel
import fr.selberex.android.ui.favorite.FavoriteInfoType
import fr.selberex.android.extension.orFalse
import androidx.compose.ui.unit.dp

@Composable
fun FavoriteInfoSection(
    infoArgs: InfoTrafficArgs?,
) {
    Column(
        modifier = Modifier
            .width(95.dp)
    ) {
        // getPlacesAvailable(false) feeds the general row and getPlacesAvailable(true) the PMR
        // row. getFavoriteItemInfo() may be null, so the safe call goes through orFalse to give
        // the Boolean the row needs.
        if (infoArgs is ParkingCellViewModel) {
            FavoriteInfoItem(
                FavoriteInfoType.PLACES,
                infoArgs.getPlacesAvailable(false),
                (infoArgs.getFavoriteItemInfo()?.hasIncident).orFalse()
            )
            FavoriteInfoItem(
                FavoriteInfoType.PMR,
                infoArgs.getPlacesAvailable(true),
                (infoArgs.getFavoriteItemInfo()?.hasIncident).orFalse()
            )
        }
        // Counts are inserted with String.format, which uses the default locale; the places row
        // has its own template.
        if (infoArgs is BikeStationViewModel) {
            FavoriteInfoItem(
                FavoriteInfoType.BIKE,
                String.format(
                    stringResource(R.string.bikes_left_template),
                    infoArgs.getDataBinding().getAvailableBikes(),
                )
            )
            FavoriteInfoItem(
                FavoriteInfoType.BIKE_ELEC,
                String.format(
                    stringResource(R.string.bikes_left_template),
                    infoArgs.getDataBinding().getAvailableElectricBikes(),
                )
            )
            FavoriteInfoItem(
                FavoriteInfoType.PLACES,
                String.format(
                    stringResource(R.string.bikes_places_left_template),
                    infoArgs.getDataBinding().getAvailablePlaces(),
                )
            )
        }
    }
}
