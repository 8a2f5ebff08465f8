/*
 * Turns the parking data for one point of interest into display states for a dialog, each kept in
 * a private mutable state flow and exposed as a read-only StateFlow. A call to bind starts one
 * shared repository flow and two collectors in viewModelScope: one reacts to errors by hiding the
 * stop and showing an error label, and the other finds the matching park-and-ride entry and
 * rewrites the place counts, open state, availability text, detail color and the two status
 * colors. Nothing is shown until bind has been called and the repository has emitted.
 */
package fr.selberex.android.ui.dialog.valneVio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.journey.JourneyRepository2
import app.text.format.parse
import fr.selberex.android.R
import fr.selberex.android.model.PoiNavitia
import fr.selberex.android.model.PointOfInterest
import fr.selberex.android.rest.ParkingResult
import favorites.FavoriteInfo
import fr.selberex.android.extension.formatDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import fr.selberex.android.repository.resources.ResourcesRepository
import java.util.Locale

/**
 * ValneVioViewModel is the ViewModel that manage the Parking dialog.
 *
 * It collects [ParkingResult] from the repository as a [Flow].
 * From collected ParkingResult, craft all data needed by the dialog component and converted it.
 *
 * @property resourcesRepository The string values provider.
 * @property parkingRepository The parking data proxy.
 */
class ValneVioViewModel(
    private val resourcesRepository: ResourcesRepository,
    private val parkingRepository: JourneyRepository2
) : ViewModel() {

    /**
     * The label starts null and becomes either the POI label or the network error text, depending
     * on which collector fires last.
     */
    private val _label = MutableStateFlow<String?>(null)
    val labelState: StateFlow<String?> = _label.asStateFlow()

    private val _availablePlaces = MutableStateFlow<String?>(null)
    val availablePlacesState: StateFlow<String?> = _availablePlaces.asStateFlow()

    private val _totalPlaces = MutableStateFlow<String?>(null)
    val totalPlacesState: StateFlow<String?> = _totalPlaces.asStateFlow()

    private val _isAvailable = MutableStateFlow(false)
    val isAvailableState: StateFlow<Boolean> = _isAvailable.asStateFlow()

    private val _isOpen = MutableStateFlow(false)
    val isOpenState: StateFlow<Boolean> = _isOpen.asStateFlow()

    private val _availabilityDate = MutableStateFlow<String?>(null)
    val availabilityDateState: StateFlow<String?> = _availabilityDate.asStateFlow()

    private val _detailsHighlighted = MutableStateFlow(false)
    val detailsHighlightedState: StateFlow<Boolean> = _detailsHighlighted.asStateFlow()

    /**
     * Holds a color resource id, light_black or parking_grey, not a text resource.
     */
    private val _details = MutableStateFlow<Int?>(null)
    val detailsState: StateFlow<Int?> = _details.asStateFlow()

    /**
     * This and the occupancy color stay null until an emission meets the real-time availability
     * condition, because only those emissions write them.
     */
    private val _availabilityColor = MutableStateFlow<Int?>(null)
    val availabilityColorState: StateFlow<Int?> = _availabilityColor.asStateFlow()

    private val _occupancyColor = MutableStateFlow<Int?>(null)
    val occupancyColorState: StateFlow<Int?> = _occupancyColor.asStateFlow()

    /**
     * Starts true, and in this class it is only ever set to false, by the error collector.
     */
    private val _stopVisible = MutableStateFlow(true)
    val stopVisibleState: StateFlow<Boolean> = _stopVisible.asStateFlow()

    /**
     * Binds the ViewModel to the given Parking POI.
     *
     * @param poi [PoiNavitia] to bind.
     * @param ignoreRealTime if true, real time data are ignored.
     */
    fun bind(poi: PoiNavitia, ignoreRealTime: Boolean) {
        // Eager sharing with a replay of 1 makes both collectors below read one upstream
        // subscription, which starts at once, and still see the latest value when they subscribe
        // just after it. Each call to bind starts another subscription and two more collectors,
        // while the earlier ones keep running until viewModelScope is cancelled.
        val sharedFavorites =
            parkingRepository.addFavorite(PointOfInterest(poi)).shareIn(
                viewModelScope,
                SharingStarted.Eagerly,
                1
            )

        // Emissions whose error is null are skipped here, so this branch acts only on failures.
        sharedFavorites
            .mapNotNull { it.error }
            .onEach {
                _stopVisible.value = false
                _label.value = resourcesRepository.getString(R.string.car_sharing_network_error)
            }.launchIn(viewModelScope)

        // If data is null or no park-and-ride entry has the POI's id, the emission is dropped and
        // every state keeps its previous value. When ids are duplicated, the first match wins.
        sharedFavorites
            .mapNotNull {
                val parkingResult: ParkingResult? = it.data
                (parkingResult?.park_and_ride ?: emptyList()).map { parkAndRide ->
                    FavoriteInfo(parkAndRide, parkAndRide.realtime_infos)
                }.firstOrNull { infos -> infos.id == poi.id }
            }
            .onEach { infos ->
                _label.emit(poi.label)
                // With real time used and 12 free places, this shows "12 " followed by the
                // parking_free text. With 0 free places it shows the saturated text. Without real
                // time, it shows the total places followed by parking_place.
                _availablePlaces.emit(
                    if (infos.hasRealtime && !ignoreRealTime && infos.freePlaces == 0) resourcesRepository.getString(
                        R.string.parking_saturated
                    ) else String.format(
                        Locale.getDefault(),
                        "%d %s",
                        if (infos.hasRealtime && !ignoreRealTime) infos.freePlaces else infos.totalPlaces,
                        if (infos.hasRealtime && !ignoreRealTime) resourcesRepository.getString(R.string.parking_free) else resourcesRepository.getString(
                            R.string.parking_place
                        )
                    )
                )
                // Same rule as the line above, but built from the spaces counters (freeSpaces and
                // totalSpaces) instead of the places counters.
                _totalPlaces.emit(
                    if (infos.hasRealtime && !ignoreRealTime && infos.freeSpaces == 0) resourcesRepository.getString(
                        R.string.parking_saturated
                    ) else String.format(
                        Locale.getDefault(),
                        "%d %s",
                        if (infos.hasRealtime && !ignoreRealTime) infos.freeSpaces else infos.totalSpaces,
                        if (infos.hasRealtime && !ignoreRealTime) resourcesRepository.getString(R.string.parking_free) else resourcesRepository.getString(
                            R.string.parking_place
                        )
                    )
                )
                _isOpen.emit(infos.isOpen)
                _isAvailable.emit(!ignoreRealTime || !infos.isAvailable)
                // This same three-part condition also picks the detail color and decides whether
                // the two status colors are written.
                _detailsHighlighted.emit(infos.isAvailable && infos.hasAvailabilityDate && !ignoreRealTime)
                // There are three cases: an available entry with a date shows the formatted time,
                // an available entry without a date shows the unavailability text, and every other
                // case shows the barrier-free text.
                _availabilityDate.emit(
                    if (infos.isAvailable && infos.hasAvailabilityDate) {
                        String.format(
                            Locale.getDefault(),
                            resourcesRepository.getString(R.string.parking_availability_date),
                            infos.availabilityDate?.let {
                                it.parse("yyyy-MM-dd HH:mm:SS")
                            }?.let { it.formatDate("HH:mm") }
                        )
                    } else if (infos.isAvailable && !infos.hasAvailabilityDate) {
                        resourcesRepository.getString(R.string.PR_unavailablity)
                    } else {
                        resourcesRepository.getString(R.string.PR_barrier_free)
                    }
                )
                _details.emit(
                    if (infos.isAvailable && infos.hasAvailabilityDate && !ignoreRealTime) R.color.light_black else R.color.parking_grey
                )
                // Colors are left untouched unless real time availability is shown
                if (infos.isAvailable && infos.hasAvailabilityDate && !ignoreRealTime) {
                    // Status is matched as a substring, so any status containing CLOSED, FULL or
                    // RESERVED is red. Because && binds tighter than ||, an occupancy ratio of 1
                    // or more gives red for any status. For a FREE status, a ratio of 0.85 gives
                    // orange and 0.5 gives green, and a status matching no branch emits null.
                    _occupancyColor.emit(
                        when {
                            "CLOSED|FULL|RESERVED".toRegex()
                                .containsMatchIn(infos.status) -> R.color.parking_red

                            "FREE".toRegex()
                                .containsMatchIn(infos.status) && infos.remainingPlaces <= 0 || infos.placesOccupancyRatio >= 1 -> R.color.parking_red

                            "FREE".toRegex()
                                .containsMatchIn(infos.status) && infos.placesOccupancyRatio > 0.8 -> R.color.parking_orange

                            "FREE".toRegex().containsMatchIn(infos.status) -> R.color.parking_green
                            else -> null
                        }
                    )
                }
                if (infos.isAvailable && infos.hasAvailabilityDate && !ignoreRealTime) {
                    // Here the green test is a strict ratio below 0.8, so a FREE status at exactly
                    // 0.8 is orange. The occupancy color at the same ratio is green, because its
                    // orange test needs more than 0.8.
                    _availabilityColor.emit(
                        when {
                            "CLOSED|FULL|RESERVED".toRegex()
                                .containsMatchIn(infos.status) -> R.color.parking_red

                            "FREE".toRegex()
                                .containsMatchIn(infos.status) && infos.totalSpaces <= 0 || infos.spacesOccupancyRatio >= 1 -> R.color.parking_red

                            "FREE".toRegex()
                                .containsMatchIn(infos.status) && infos.spacesOccupancyRatio < 0.8 -> R.color.parking_green

                            "FREE".toRegex().containsMatchIn(infos.status) -> R.color.parking_orange
                            else -> null
                        }
                    )
                }
            }
            .launchIn(viewModelScope)
    }
}
