/*
 * Turns a stream of points of interest and the user's position into a short, distance-ordered list
 * of nearby carpool places and a screen status, both exposed as read-only state flows. Each
 * refresh starts one collector that recomputes list and status whenever either source emits.
 * reload also sends a screen-activity analytics event first.
 */
package fr.selberex.android.screen.menu.carpool

import analytics.AnalyticsRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.extension.emitIn
import fr.selberex.android.usecase.LocationUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import app.garnetia.CitizListItem
import repository.PoiRepository
import tracking.ScreenAware
import tracking.toActiveEvent
import app.text.format.ListSlicer

@HiltViewModel
class CarpoolViewModel @Inject constructor(
    private val poiRepository: PoiRepository,
    private val localisationUseCase: LocationUseCase,
    private val analyticsRepository: AnalyticsRepository,
) : ViewModel(),
    ScreenAware {

    private val mutablePlaces = MutableStateFlow<List<CitizListItem>>(emptyList())
    private val mutableStatus = MutableStateFlow<CarpoolUiState>(CarpoolUiState.Loading)

    val places: StateFlow<List<CitizListItem>> = mutablePlaces.asStateFlow()
    val status: StateFlow<CarpoolUiState> = mutableStatus.asStateFlow()

    /**
     * Rebuilt on every combined emission from the full, unfiltered POI list, not from the
     * displayed subset.
     */
    private val displayedItems: MutableList<CitizListItem> = mutableListOf()

    private var refreshJob: Job? = null

    override val screenName: String = "CarpoolScreen"
    override val analyticsName: String = "CarpoolScreen"

    fun reload() {
        analyticsRepository.track(this.toActiveEvent())
        refresh()
    }

    /**
     * Runs after the property initialisers above it, so the state flows and refreshJob already
     * exist when refresh is first called.
     */
    init {
        refresh()
    }

    fun refresh() {
        mutableStatus.emitIn(CarpoolUiState.Loading, viewModelScope)

        // Each call starts a new collector in viewModelScope and cancels the previous one, so
        // only one subscription is active at a time.
        refreshJob?.cancel()
        refreshJob = combine(
            poiRepository.observePois(),
            localisationUseCase.position,
        ) { poiList, latLng ->
            val sorted = latLng?.let {
                poiList
                    .filter { poi -> poi.distanceTo(it) < MAX_DISTANCE_METERS }
                    .sortedWith(DistanceComparator(it))
            } ?: poiList

            val topItems = ListSlicer.slice(sorted, 0, MAX_DISPLAYED_ITEMS)
            val displayedPlaces = topItems.map { poi ->
                CitizListItem(poi = poi, distance = poi.distanceTo(latLng))
            }

            displayedItems.clear()
            displayedItems += poiList.map { poi ->
                CitizListItem(poi = poi, distance = poi.distanceTo(latLng))
            }


            mutablePlaces.value = displayedPlaces
            mutableStatus.emitIn(
                when {
                    // The checks run in order: being outside the network gives NoGps even when
                    // places were found. TooFar applies only inside the network with nothing under
                    // 10 km.
                    localisationUseCase.isWithinNetwork(latLng).not() -> CarpoolUiState.NoGps
                    displayedPlaces.isEmpty() -> CarpoolUiState.TooFar
                    else -> CarpoolUiState.Success
                },
                viewModelScope
            )
        }.launchIn(viewModelScope)
    }

    private companion object {
        private const val MAX_DISPLAYED_ITEMS = 5
        /**
         * Metres. The filter uses a strict less-than, so a POI at exactly 10000 m is excluded.
         */
        private const val MAX_DISTANCE_METERS = 10000f
    }
}
