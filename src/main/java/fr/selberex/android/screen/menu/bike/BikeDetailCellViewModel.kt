/*
 * Holds the display state for one bike-station cell. Its texts are built once, at construction,
 * from the station and the point of interest. Its favourite flag is loaded from the favourite
 * repository and updated by toggling. Toggling writes the repository's result into the flag first,
 * then maps that result to an added or removed alert on an event flow.
 */
package fr.selberex.android.screen.menu.bike

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.EntryPointAccessors
import di.ViewModelFactoryProviderEntryPoint
import favorite.FavoriteRepository2
import fr.selberex.android.R
import fr.selberex.android.datasource.room.entity.BasicFavorite
import fr.selberex.android.extension.emitTo
import fr.selberex.android.extension.launchCollect
import fr.selberex.android.fragment.favorite.FavoriteTypeItem
import fr.selberex.android.model.BikeStation
import fr.selberex.android.model.PointOfInterest
import fr.selberex.android.ui.alert.AlertEvent
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import fr.selberex.android.repository.resources.ResourcesRepositoryInterface

class BikeDetailCellViewModel @AssistedInject constructor(
    @Assisted private val poi: PointOfInterest,
    @Assisted private val station: BikeStation,
    resourcesRepository: ResourcesRepositoryInterface,
    private val favoriteRepository: FavoriteRepository2,
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(poi: PointOfInterest, station: BikeStation): BikeDetailCellViewModel
    }

    /**
     * Starts as false until the isFavorite lookup started in init emits.
     */
    private val favoriteState = MutableStateFlow(false)
    /**
     * With replay = 1, a collector that subscribes late still receives the most recent alert.
     */
    private val toggleEvents = MutableSharedFlow<AlertEvent>(replay = 1)
    val favoriteStateFlow = favoriteState.asSharedFlow()
    val toggleEventsFlow = toggleEvents.asSharedFlow()
    private val stationId = station.name

    /**
     * Collection runs in viewModelScope. The lookup is keyed by the same station.id string that
     * toggleFav stores, so both read and write the same favourite record.
     */
    init {
        favoriteRepository.isFavorite(
            station.id.toString(),
        ).emitTo(favoriteState)
            .launchCollect(viewModelScope)
    }

    val title = poi.address?.trim()

    /**
     * Fills the bikesLeft count into the localized template from the resources repository.
     */
    val availableBikesText: String = String.format(
        resourcesRepository.getString(R.string.bikes_available),
        station.bikesLeft,
    )

    /**
     * Each label is the bare count prefixed with " : ", so 3 electric bikes gives " : 3".
     */
    val electricLabel: String = " : ${station.availableBikesElectrical}"
    val mechanicalLabel: String = " : ${station.availableBikesMechanical}"
    val placesLabel: String = " : ${station.placesLeft}"

    /**
     * Each call launches its own collection. A true result becomes FavoriteAdded and false becomes
     * FavoriteRemoved, after that result has been written to favoriteState.
     */
    fun toggleFav() {
        favoriteRepository.toggleFavorite(
            BasicFavorite(
                station.id.toString(),
                FavoriteTypeItem.FAVORITE_TYPE_BIKE.ordinal,
                poi.name,
            ),
        ).emitTo(favoriteState)
            .map {
                if (it)
                    AlertEvent.FavoriteAdded()
                else
                    AlertEvent.FavoriteRemoved()
            }
            .emitTo(toggleEvents)
            .launchCollect(viewModelScope)
    }

    /**
     * Joins the title and three localized count phrases, separated by ". ", into one sentence for
     * screen readers.
     */
    val accessibilityText = String.format(
        "%s. %s. %s. %s",
        title,
        resourcesRepository.getFormattedString(
            R.string.accessibility_bike_available_meca,
            station.availableBikesMechanical,
        ),
        resourcesRepository.getFormattedString(
            R.string.accessibility_bike_available_elec,
            station.availableBikesElectrical,
        ),
        resourcesRepository.getFormattedString(
            R.string.bikes_places_left_template,
            station.placesLeft,
        ),
    )

    companion object {
        // Builds an instance through the application entry point rather than a ViewModelStore,
        // remembered across recompositions and cancelled when it leaves the composition.
        @Composable
        fun rememberViewModel(
            poi: PointOfInterest,
            station: BikeStation,
        ): BikeDetailCellViewModel {
            val context = LocalContext.current
            // Keyed on poi and station, so passing new values builds a fresh instance with its own
            // init lookup.
            val viewModel = remember(poi, station) {
                EntryPointAccessors.fromApplication(
                    context,
                    ViewModelFactoryProviderEntryPoint::class.java,
                )
                    .bikeDetailCellViewModelFactory()
                    .create(poi, station)
            }
            // Cancelling the scope on dispose stops the collections launched in init and toggleFav
            // once the cell leaves the composition.
            DisposableEffect(viewModel) {
                onDispose { viewModel.viewModelScope.cancel() }
            }
            return viewModel
        }
    }
}
