/*
 * Maps the service names found in a FavoriteInfo's modes to icon and description resources.
 * filterByModes turns those names into the matching entries, dropping entries that share an icon.
 */
package fr.selberex.android.screen.menu.parkRelay

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import data.FavoriteInfo
import fr.selberex.android.R

internal enum class ParkRelayServices(val serviceName: String, @param:DrawableRes @field:DrawableRes val icon: Int, @param:StringRes @field:StringRes val description: Int) {
    METRO("metro", R.drawable.mode_metro, R.string.mode_subway),
    TRAM("tramway", R.drawable.mode_tram, R.string.mode_tramway),
    /**
     * LINEO and BUS share the same icon and description, so filterByModes never returns both.
     */
    LINEO("linéo", R.drawable.mode_bus, R.string.mode_bus),
    BUS("bus", R.drawable.mode_bus, R.string.mode_bus),
    TELEO("aerial_tram", R.drawable.mode_telepherique, R.string.mode_cable_car),
    PARC_VELO("bicycle_park", R.drawable.bike_parc_circle, R.string.parameter_poi_label_bicycle_park),
    CHARGING_POINT("charging_point", R.drawable.charging_point_circle, R.string.parameter_poi_label_charging_point),
    CARPOOLING("carpooling_area", R.drawable.carpool_circle, R.string.parameter_poi_label_carpooling_stop)
    ;
    internal companion object {

        /**
         * A null favoriteInfo or null modes gives an empty list. Results follow enum declaration
         * order, not the order of modes. distinctBy keeps the first entry per icon, so modes
         * containing "linéo" and "bus" yields only LINEO.
         */
        internal fun filterByModes(favoriteInfo: FavoriteInfo?): List<ParkRelayServices> {
            return entries.filter { favoriteInfo?.modes?.contains(it.serviceName) == true }.distinctBy { it.icon }
        }
    }
}
