/*
 * View model for a map header showing one station: it exposes the station's favorite status,
 * toggles it and raises an added or removed alert, formats labels, and starts a route calculation
 * to the station. Favorite status comes from a repository flow started in init and is overwritten
 * by each toggle result. Route calculation states are published as pairs with a journey through
 * favoriteIds. Compose code obtains instances through the companion's create, which builds them
 * with the assisted factory.
 */
package fr.selberex.android.screen.map.header.citiz

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.EntryPointAccessors
import fr.selberex.android.R
import fr.selberex.android.datasource.room.entity.BasicFavorite
import fr.selberex.android.fragment.favorite.FavoriteTypeItem
import fr.selberex.android.model.CitizStation
import fr.selberex.android.model.JourneyTransportMode
import fr.selberex.android.model.journey.JourneyPlannerModel
import fr.selberex.android.ui.alert.AlertEvent
import fr.selberex.android.usecase.UseCaseState
import fr.selberex.common.model.journey.OriginDestination
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import favorites.FavoriteRepository2
import injection.ViewModelFactoryEntryPoint
import routing.RouteCalculationUseCase
import fr.selberex.android.repository.resources.ResourcesRepositoryInterface

/**
 * The station is passed per instance through assisted injection, while the repositories and use
 * case come from the dependency graph.
 */
class CitizHeaderViewModel @AssistedInject constructor(
    @Assisted private val citiz: CitizStation,
    private val favoriteRepository: FavoriteRepository2,
    private val resourcesRepository: ResourcesRepositoryInterface,
    private val routeCalculationUseCase: RouteCalculationUseCase
) : ViewModel() {
    // Holds the route calculation state paired with the journey to open; null until the first emission.
    private val favoriteIdsFlow = MutableStateFlow<Any?>(null)
    /**
     * Null means the repository has not yet reported a status for this station.
     */
    private val favoriteState = MutableStateFlow<Boolean?>(null)
    private val alertState = MutableStateFlow<AlertEvent?>(null)
    val favoriteIds: StateFlow<Any?> = favoriteIdsFlow.asStateFlow()

    /**
     * The station's apiId string is the favorite key here and in onFavoriteClick, so both address
     * the same record; collection lasts for the view model's lifetime.
     */
    init {
        favoriteRepository.isFavorite(citiz.apiId.toString())
            .onEach { favoriteState.value = it }.launchIn(viewModelScope)
    }

    fun getFavoriteState() = favoriteState
    fun getAlertState() = alertState
    fun onFavoriteClick() {
        // The favorite is stored with the ordinal of FAVORITE_TYPE_CITIZ as its type, and each
        // click launches a new collection of the toggle flow.
        favoriteRepository.toggleFavorite(
            BasicFavorite(citiz.apiId.toString(), FavoriteTypeItem.FAVORITE_TYPE_CITIZ.ordinal)
        ).onEach { isFavorite ->
            favoriteState.value = isFavorite
            // A true result raises Added and a false one raises Removed, alongside the updated
            // favorite state.
            alertState.value = if (isFavorite) {
                AlertEvent.Added()
            } else {
                AlertEvent.Removed()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The count is the size of the station's car list; with three cars and a resource text of "X",
     * the label is "X: 3".
     */
    fun getCarsAvailableLabel(): String =
        String.format(
            Locale.getDefault(), "%s: %d",
            resourcesRepository.getString(R.string.cars_available),
            citiz.cars.size
        )

    /**
     * The button text and station name are joined by a single space.
     */
    fun getAccessibilityLabel(): String = String.format(
        "%s %s",
        resourcesRepository.getString(R.string.accessibility_header_journey_button),
        getStationName()
    )

    fun getStationName(): String = citiz.name

    fun onJourneyClick() {
        // The journey is built from the current position; the request sent below replaces its
        // origin with UserLocation and sets the station as destination.
        val journey = JourneyPlannerModel.create(routeCalculationUseCase.currentPosition())
        // Each click starts another collection in viewModelScope, and earlier collections keep
        // running until the scope ends.
        routeCalculationUseCase.calculateJourney(
            JourneyTransportMode.TRANSPORTS, journey.copy(
                origin = OriginDestination.UserLocation,
                destination = OriginDestination.Coordinates(
                    citiz.latitude,
                    citiz.name
                )
            )
        ).onEach { result ->
            when (result) {
                is UseCaseState.EmptyState,
                is UseCaseState.ErrorState,
                is UseCaseState.LoadingState -> {
                    // Empty, error and loading results are published here; every other result is
                    // published by the else branch. The pair carries the journey with only its destination replaced, so
                    // its origin stays the one built from the current position rather than
                    // UserLocation.
                    favoriteIdsFlow.emit(
                        Pair(
                            result, journey.copy(
                                destination = OriginDestination.Coordinates(
                                    citiz.latitude,
                                    citiz.name
                                )
                            )
                        )
                    )
                }

                else -> favoriteIdsFlow.emit(Pair(result, journey.copy(destination = OriginDestination.Coordinates(citiz.latitude, citiz.name))))
            }
        }.launchIn(viewModelScope)
    }

    companion object {
        /**
         * Must be called during composition, because it reads LocalContext.current.
         */
        @Composable
        fun create(citiz: CitizStation): CitizHeaderViewModel {
            val context = LocalContext.current
            val factory = EntryPointAccessors.fromApplication(
                context,
                ViewModelFactoryEntryPoint::class.java
            ).assistedFactory()
            // The instance for the given station is built once through the assisted factory and
            // kept in the composition's view model store, which clears it with its owner.
            return viewModel(key = "citiz_header_${citiz.hashCode()}") { factory.create(citiz) }
        }
    }

    /**
     * The station given to create fills the constructor's assisted parameter.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(citiz: CitizStation): CitizHeaderViewModel
    }
}
