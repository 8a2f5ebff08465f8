/*
 * Builds the list of visible menu entries and routes each menu click to a separate event flow per
 * destination. Nothing happens until bind is called with a Flow<MenuItems>, such as the adapter's
 * click flow. bind starts two collections in viewModelScope. One wraps every MenuItems value in a
 * MenuItemViewModel, keeps the visible ones and publishes them to menuItems. The other maps each
 * clicked value to one of the Unit click flows. The screen observes sharedMenuItems and the shared
 * click flows.
 */
package fr.selberex.android.fragment.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.extension.emitTo
import fr.selberex.android.repository.hce.HceRepositoryInterface
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface
import fr.selberex.android.repository.remoteConfig.RemoteConfigRepositoryInterface
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

@HiltViewModel
class MenuViewModel @Inject constructor(
    private val hceRepository: HceRepositoryInterface,
    private val productLocalizationRepository: ProductLocalizationRepositoryInterface,
    private val remoteConfigRepository: RemoteConfigRepositoryInterface
) : ViewModel() {
    /**
     * Replay of one lets a subscriber that arrives late, such as a recreated view, still get the
     * latest list. DROP_OLDEST means an emit never suspends: a new list replaces the old one.
     */
    private val menuItems: MutableSharedFlow<List<MenuItemViewModel>> =
        MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    /**
     * Click flows have no replay or buffer, so an event emitted while nothing collects is dropped
     * rather than delivered later.
     */
    private val journeyClick: MutableSharedFlow<Unit> = MutableSharedFlow()
    private val garneTiaClick: MutableSharedFlow<Unit> = MutableSharedFlow()
    private val infoClick: MutableSharedFlow<Unit> = MutableSharedFlow()
    private val linesMapClick: MutableSharedFlow<Unit> = MutableSharedFlow()
    private val subAccessClick: MutableSharedFlow<Unit> = MutableSharedFlow()
    private val parkRideClick: MutableSharedFlow<Unit> = MutableSharedFlow()
    private val bikeClick: MutableSharedFlow<Unit> = MutableSharedFlow()
    private val ticketsClick: MutableSharedFlow<Unit> = MutableSharedFlow()
    private val favoritesClick: MutableSharedFlow<Unit> = MutableSharedFlow()

    /**
     * Read-only view of menuItems.
     */
    val sharedMenuItems: SharedFlow<List<MenuItemViewModel>> =
        menuItems.asSharedFlow()

    val sharedJourneyClick: SharedFlow<Unit> =
        journeyClick.asSharedFlow()

    val sharedGarneTiaClick: SharedFlow<Unit> =
        garneTiaClick.asSharedFlow()

    val sharedInfoClick: SharedFlow<Unit> =
        infoClick.asSharedFlow()

    val sharedLinesMapClick: SharedFlow<Unit> =
        linesMapClick.asSharedFlow()

    val sharedSubAccessClick: SharedFlow<Unit> =
        subAccessClick.asSharedFlow()

    val sharedParkRideClick: SharedFlow<Unit> =
        parkRideClick.asSharedFlow()

    val sharedTicketsClick: SharedFlow<Unit> =
        ticketsClick.asSharedFlow()

    val sharedFavoritesClick: SharedFlow<Unit> =
        favoritesClick.asSharedFlow()

    val sharedBikeClick: SharedFlow<Unit> =
        bikeClick.asSharedFlow()

    /**
     * Each call starts two new collectors in viewModelScope.
     */
    fun bind(onMenuItemClick: Flow<MenuItems>) {
        // flowOf emits the list once, so the entries and their visibility are evaluated a single
        // time per bind call.
        flowOf(
            MenuItems.values().map {
                MenuItemViewModel(
                    it,
                    hceRepository,
                    productLocalizationRepository,
                    remoteConfigRepository
                )
            }
        ).map {
            // An entry whose isVisible() returns false is dropped. The rest keep the declaration
            // order of MenuItems.
            it.filter { item ->
                item.isVisible()
            }
        }.emitTo(
            menuItems
        ).launchIn(viewModelScope)

        // Each emit suspends until that destination's collectors take it, so clicks are handled
        // one at a time and in order.
        onMenuItemClick.onEach {
            // Any MenuItems value without a branch falls to the empty else and is ignored.
            when (it) {
                MenuItems.JOURNEY_PLANNER -> journeyClick.emit(Unit)
                MenuItems.NEXT_DEPARTURES -> garneTiaClick.emit(Unit)
                MenuItems.NETWORK_INFO -> infoClick.emit(Unit)
                MenuItems.LINES_MAPPING -> linesMapClick.emit(Unit)
                MenuItems.SUBWAY_ACCESS -> subAccessClick.emit(Unit)
                MenuItems.PARK_AND_RIDE -> parkRideClick.emit(Unit)
                MenuItems.TICKETS -> ticketsClick.emit(Unit)
                MenuItems.FAVORITES -> favoritesClick.emit(Unit)
                MenuItems.VELOTOULOUSE ->
                    // Bike clicks are only forwarded when the remote config allows it
                    if (remoteConfigRepository.isNfcEnabled) {
                        // When the flag is false, the click is dropped without any event.
                        bikeClick.emit(Unit)
                    }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }
}
