/*
 * Runs a bike-station list screen: bind turns the screen's input flows into the shared flows the
 * screen observes. On start and on each refresh it shows the loader and waits for a non-loading
 * station result. It then waits for the first non-loading places result and looks up POIs for
 * those place ids. Stations matched to POIs are renamed, wrapped as items and published with an
 * update time. Search filters the last published items and switches the search icon, and favorite
 * changes become toasts. Each bind call launches a new set of collectors in viewModelScope.
 */
package fr.selberex.android.fragment.bike

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.selberex.android.R
import fr.selberex.android.extension.isTrue
import fr.selberex.android.extension.mirrorTo
import fr.selberex.android.extension.removeDiacritics
import fr.selberex.android.model.AccessibilityResource
import fr.selberex.android.model.ToastFeedBackModel
import fr.selberex.android.repository.bike.BikeResponse
import fr.selberex.android.repository.bike.BikeStationRepositoryInterface
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface
import fr.selberex.android.repository.places.PlacesRepositoryInterface
import fr.selberex.android.repository.places.PlacesResponse
import fr.selberex.android.repository.poi.POIRepositoryInterface
import fr.selberex.android.repository.resources.ResourcesRepositoryInterface
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

@HiltViewModel
class BikeViewModel @Inject constructor(private val bikeStationRepository: BikeStationRepositoryInterface,
                     private val placesRepository: PlacesRepositoryInterface,
                     private val poiRepository: POIRepositoryInterface,
                     private val resourcesRepository: ResourcesRepositoryInterface,
                     private val favoriteRepository: FavoriteRepositoryInterface
) : ViewModel() {

    /**
     * These flows are created with no replay, so a value emitted while nothing is collecting is
     * dropped.
     */
    private val bikeStationInfoFlow = MutableSharedFlow<List<BikeItemViewModel>>()
    private val backFlow = MutableSharedFlow<Unit>()
    private val alertDialogFlow = MutableSharedFlow<ToastFeedBackModel>()
    private val errorFlow = MutableSharedFlow<ToastFeedBackModel>()
    private val infoClickFlow = MutableSharedFlow<String>()
    private val updateAtFlow = MutableSharedFlow<String>()
    private val loaderFlow = MutableSharedFlow<Boolean>()
    private val searchIconFlow = MutableSharedFlow<AccessibilityResource>()

    val sharedBikeStationInfo = bikeStationInfoFlow.asSharedFlow()
    val sharedBack = backFlow.asSharedFlow()
    val sharedAlertDialog = alertDialogFlow.asSharedFlow()
    val sharedError = errorFlow.asSharedFlow()
    val sharedInfoClick = infoClickFlow.asSharedFlow()
    val updateAt = updateAtFlow.asSharedFlow()
    val onShowLoader = loaderFlow.asSharedFlow()
    val sharedSearchIcon = searchIconFlow.asSharedFlow()

    @OptIn(ExperimentalCoroutinesApi::class)
    fun bind(onBackPressed: Flow<Unit>,
             onInfoClick: Flow<String>,
             onSearch: Flow<String>,
             onRefresh: Flow<Unit>,
             onFavoriteClick: Flow<Boolean>) {
        // Holds the last published items; search filters this list, so a search before the first
        // successful load returns an empty list.
        val bikeStationItems = arrayListOf<BikeItemViewModel>()

        // Loading states are dropped here, so only final results reach the branches below.
        val bikeStationFlow = bikeStationRepository
            .getAllStations()
            .filterNot { it is BikeResponse.Loading }

        val placesFlow = placesRepository
            .getPlaces()
            .filterNot { it is PlacesResponse.Loading }

        // flowOf(Unit) starts the first load without a refresh event. flatMapLatest cancels a
        // station collection still running when a refresh arrives. shareIn with replay 1 lets the
        // success and error branches share one upstream collection, started lazily by the first of
        // them.
        merge(flowOf(Unit), onRefresh)
            .onEach { loaderFlow.emit(true) }
            .flatMapLatest { bikeStationFlow }
            .shareIn(viewModelScope, SharingStarted.Lazily, 1)
            .also { sharedFlow ->
                sharedFlow.mapNotNull { (it as? BikeResponse.Success)?.stations }
                    .onEach { bikeStations ->
                        val placesResp = placesFlow.first()
                        // The loader is hidden before the places result is checked, so it goes
                        // away for success, error and any other places result.
                        loaderFlow.emit(false)
                        when (placesResp) {
                            is PlacesResponse.Success -> {
                                // A null places list or no POI emission ends this station update
                                // without publishing items or an update time.
                                val ids = placesResp.places?.map { it.id } ?: return@onEach
                                val pois = poiRepository.getPOIsByIds(ids).firstOrNull() ?: return@onEach
                                // Builds the label as the parking_update text, a space, then the
                                // current local time, for example "14h05".
                                updateAtFlow.emit(
                                    String.format("%s %s",
                                        resourcesRepository.getString(R.string.parking_update),
                                        SimpleDateFormat("HH'h'mm", Locale.getDefault()).format(Date())
                                    )
                                )
                                // Each POI is matched to the first station whose id, as a string,
                                // equals the POI description. POIs without a match are dropped,
                                // and items follow POI order. apply overwrites the matched
                                // station's name in place with the POI name.
                                pois.mapNotNull { poi ->
                                    bikeStations.firstOrNull { it.id.toString() == poi.description }
                                        ?.apply { name = poi.name }
                                }
                                    .also { bikeStationItems.clear() }
                                    .also { bikeStationItems.addAll(it.map { bikeStation -> BikeItemViewModel(resourcesRepository,bikeStation, favoriteRepository) }) }
                                    .also { bikeStationInfoFlow.emit(bikeStationItems) }
                            }
                            is PlacesResponse.Error -> errorFlow.emit(ToastFeedBackModel(R.string.dbstate_error, R.drawable.ic_nok))
                            else -> return@onEach
                        }
                    }
                    .launchIn(viewModelScope)
                // A station error hides the loader and shows the same error toast as a places
                // error.
                sharedFlow.mapNotNull { it as? BikeResponse.Error }
                    .onEach {
                        loaderFlow.emit(false)
                        errorFlow.emit(ToastFeedBackModel(R.string.dbstate_error, R.drawable.ic_nok))
                    }
                    .launchIn(viewModelScope)
            }

        onSearch
            .map { searchTxt ->
                val isSearchTxtEmpty = searchTxt.isEmpty()
                // Empty text shows the search icon with the search description. Any other text
                // shows the close icon with the delete description.
                searchIconFlow.emit(AccessibilityResource(
                    imageRes = if (isSearchTxtEmpty) R.drawable.search else R.drawable.close,
                    contentDesc = if (isSearchTxtEmpty) resourcesRepository.getString(R.string.search) else resourcesRepository.getString(R.string.tDelete)
                ))
                // Both the station name and the search text are lowercased with the default locale
                // and passed through removeDiacritics before the contains check. Empty search text
                // therefore matches every item, because every string contains the empty string.
                bikeStationItems.filter { it.getBikeStationName().lowercase(Locale.getDefault()).removeDiacritics().contains(searchTxt.lowercase(Locale.getDefault()).removeDiacritics()).isTrue() }
            }.mirrorTo(bikeStationInfoFlow)
            .launchIn(viewModelScope)

        onBackPressed.mirrorTo(backFlow)
            .launchIn(viewModelScope)

        onInfoClick.mirrorTo(infoClickFlow)
            .launchIn(viewModelScope)

        // True selects the added message and false the deleted message, and both use the ok icon.
        onFavoriteClick.onEach { favoriteAdded ->
                alertDialogFlow.emit(
                    ToastFeedBackModel(
                        if (favoriteAdded) R.string.favorite_added else R.string.favorite_deleted,
                        R.drawable.ic_ok
                    )
                )
            }.launchIn(viewModelScope)
    }
}
