/*
 * Builds the list of nearby car-share stations for a menu screen. Each call to onResume replaces a
 * child scope and shares the repository's station flow between two pipelines. The first pipeline
 * keeps stations within 10000 of the last known position and sorts them nearest first. It keeps
 * five, adds each one's point of interest, text and distance, and then picks a NearStopsState from
 * the location status and whether the list is empty. The second pipeline turns repository errors
 * into a string resource in State. Nothing loads until onResume runs, and uiState starts as
 * Loading.
 */
package fr.selberex.android.screen.menu.citiz

import analytics.AnalyticsRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import contract.CitizRepositoryInterface
import fr.selberex.android.R
import fr.selberex.android.extension.collectInto
import fr.selberex.android.extension.updateState
import fr.selberex.android.model.CitizStation
import fr.selberex.android.usecase.LocalisationUseCase.LocalisationStatus
import fr.selberex.android.usecase.LocationUseCase
import fr.selberex.common.model.NetworkError
import fr.selberex.common.model.SelberexLatLng
import geo.distance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn
import app.garnetia.CitizListItem
import poi.PoiRepository
import fr.selberex.android.repository.resources.ResourcesRepositoryInterface
import tracking.ScreenAware
import tracking.ScreenEvents
import util.safeSubList
import java.util.Locale

class CitizViewModel(
    private val citizRepository: CitizRepositoryInterface,
    private val locationUseCase: LocationUseCase,
    private val poiRepository: PoiRepository,
    private val resourceRepository: ResourcesRepositoryInterface,
    private val analyticsRepository: AnalyticsRepository
) : ViewModel(), ScreenAware {

    /**
     * Holds only an optional string resource id for an error message, where null means no error.
     */
    data class State(val error: Int?)

    private val mutableState = MutableStateFlow(State(null))
    private val mutableUiState = MutableStateFlow<NearStopsState>(NearStopsState.Loading)
    val uiState: StateFlow<NearStopsState> = mutableUiState.asStateFlow()
    val state = mutableState.asStateFlow()
    /**
     * Scope of the current resume, replaced on each onResume.
     */
    private var resumeScope: CoroutineScope? = null

    override fun getScreenName() = "CarshareScreen"
    override fun getAnalyticsScreenName() = "CarshareScreen"

    fun onResume() {
        analyticsRepository.trackScreen(ScreenEvents.screenView(this))
        // Cancelling the previous scope first stops repeated resumes from stacking duplicate
        // collectors on the same flows.
        resumeScope?.cancel()
        // The new Job is a child of the viewModelScope job, so clearing the view model cancels it
        // too, while cancelling it leaves viewModelScope running.
        val scope = CoroutineScope(viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job])).also { resumeScope = it }
        // Eagerly with a replay of 1 lets both pipelines below share one upstream subscription,
        // and each receives the latest emission.
        val result = citizRepository.stations.shareIn(scope, SharingStarted.Eagerly, 1)
        result
            .map { it.data }
            .filterNotNull()
            .map { stations ->
                val lastLocation = locationUseCase.position.first()
                // filter out stations whose distance is 10000 or more, nearest first
                stations
                    .filter { station ->
                        val distance = lastLocation?.let { lastLocation.distance(station.location)} ?: 0f
                        // With no known position the distance falls back to 0, so every station
                        // passes. Otherwise a station at 12000 is dropped and one at 9999 is kept,
                        // in whatever unit distance() returns.
                        distance < 10000
                    }
                    .sortedWith(DistanceComparator(lastLocation))
            }
            .map {stations ->
                // keep the first five stations
                stations.safeSubList(0, 5)
            }
            .mapLatest {
                // The position is read again here, so the displayed distance can differ from the
                // one used for filtering if the position changed in between.
                val lastLocation = locationUseCase.position.first()
                val items = it.map { station ->

                    val poi = poiRepository.poiById(station.id.toString()).first()
                    val description = String.format(Locale.getDefault(), "%s %d", resourceRepository.getString(R.string.cars_available), station.cars.size)
                    val distance = lastLocation?.let { lastLocation.distance(station.location)} ?: 0f
                    CitizListItem(station, poi, description, distance, station.id.toString())
                }

                // Order matters: missing permissions or disabled GPS give NoGps even when items
                // exist, and an empty list gives TooFar before OutOfBounds is checked. Loaded
                // carries both the list items and the raw stations.
                if(locationUseCase.localisationStatus == LocalisationStatus.NoPermissions)
                {
                    mutableUiState.updateState(NearStopsState.NoGps, viewModelScope)
                }
                else if (locationUseCase.localisationStatus == LocalisationStatus.GpsDesactivated) {
                    mutableUiState.updateState(NearStopsState.NoGps, viewModelScope)
                }
                else if (items.isEmpty()) {
                    mutableUiState.updateState(NearStopsState.TooFar, viewModelScope)
                }
                else if(locationUseCase.localisationStatus == LocalisationStatus.OutOfBounds)
                {
                    mutableUiState.updateState(NearStopsState.TooFar, viewModelScope)
                }
                else {
                    mutableUiState.updateState(NearStopsState.Loaded(items, it), viewModelScope)
                }

            }
            .launchIn(scope)
        result
            .map { it.error }
            .filterNotNull()
            .map {
                // NoConnection maps to no_internet, and every other error maps to
                // unavailable_data.
                when(it) {
                    NetworkError.NoConnection ->
                        mutableState.value.copy(error = R.string.no_internet)
                    else ->
                        mutableState.value.copy(error = R.string.unavailable_data)
                }
            }
            .collectInto(mutableState)
            .launchIn(scope)
    }

    /**
     * With a null point both distances are null and compareValues returns 0, so the stable
     * sortedWith keeps the repository order.
     */
    private class DistanceComparator(private val point: SelberexLatLng?) : Comparator<CitizStation> {
        override fun compare(s1: CitizStation, s2: CitizStation): Int =
            compareValues(point?.distance(s1.location), point?.distance(s2.location))
    }
}
