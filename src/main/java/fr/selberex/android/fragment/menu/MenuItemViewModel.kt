package fr.selberex.android.fragment.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.selberex.android.R
import fr.selberex.android.extension.hasCard
import fr.selberex.android.extension.isTrue
import fr.selberex.android.repository.hce.HceRepositoryInterface
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface
import fr.selberex.android.repository.remoteConfig.RemoteConfigRepositoryInterface
import kotlinx.coroutines.flow.first

/**
 * One row of the side menu: its label, its icon and whether it is shown.
 */
class MenuItemViewModel(
    val item: MenuItems,
    private val hceRepository: HceRepositoryInterface,
    // Passed by MenuViewModel; no entry reads it.
    productLocalizationRepository: ProductLocalizationRepositoryInterface,
    private val remoteConfigRepository: RemoteConfigRepositoryInterface
) {
    @StringRes
    val label: Int = when (item) {
        MenuItems.JOURNEY_PLANNER -> R.string.accessibility_header_journey_button
        MenuItems.NEXT_DEPARTURES -> R.string.next_departures
        MenuItems.NETWORK_INFO -> R.string.info_global
        MenuItems.LINES_MAPPING -> R.string.menu_lines_mapping
        MenuItems.SUBWAY_ACCESS -> R.string.entrance_metro_access
        MenuItems.PARK_AND_RIDE -> R.string.favorite_type_parking_title
        MenuItems.TICKETS -> R.string.rce_header_my_tickets
        MenuItems.FAVORITES -> R.string.my_favorites_menu
        MenuItems.VELOTOULOUSE -> R.string.parameter_poi_label_toulouse_bicycle
    }

    /**
     * The ticket entry needs the NFC ticketing enabled in the remote config; the others are always
     * shown.
     */
    fun isVisible(): Boolean = when (item) {
        MenuItems.TICKETS -> remoteConfigRepository.isNfcEnabled
        else -> true
    }

    /**
     * The ticket icon has a notification variant when a card is installed on the phone (as the
     * map's ticket button); asking the HCE SDK suspends.
     */
    @DrawableRes
    suspend fun loadIcon(): Int = when (item) {
        MenuItems.JOURNEY_PLANNER -> R.drawable.ic_journey
        MenuItems.NEXT_DEPARTURES -> R.drawable.ic_next_passages
        MenuItems.NETWORK_INFO -> R.drawable.info
        MenuItems.LINES_MAPPING -> R.drawable.map
        MenuItems.SUBWAY_ACCESS -> R.drawable.access_elevator
        MenuItems.PARK_AND_RIDE -> R.drawable.park_relay_blue
        MenuItems.TICKETS ->
            if (hceRepository.hasInstalledCard.first()?.hasCard().isTrue()) R.drawable.home_ticket_notif
            else R.drawable.home_ticket
        MenuItems.FAVORITES -> R.drawable.favorite_yellow
        MenuItems.VELOTOULOUSE -> R.drawable.mode_bike
    }
}
