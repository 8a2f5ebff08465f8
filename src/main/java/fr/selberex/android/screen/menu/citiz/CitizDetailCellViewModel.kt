/*
 * Backs one Citiz station cell, exposing its name, its lines, whether a point of interest exists
 * for it, and its favorite state. The favorite state starts false. At construction it is fed from
 * the repository's observation, which is collected in viewModelScope. Toggling asks the repository
 * to flip the favorite, passes the result through the same state and maps it to an Added or
 * Removed alert. The station comes through an assisted factory, and the repositories are injected.
 */
package fr.selberex.android.screen.menu.citiz

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.EntryPointAccessors
import entrypoint.CitizDetailEntryPoint
import favorite.FavoriteRepository
import fr.selberex.android.datasource.room.entity.BasicFavorite
import fr.selberex.android.extension.collectIn
import fr.selberex.android.extension.syncWith
import fr.selberex.android.fragment.favorite.FavoriteTypeItem
import fr.selberex.android.model.CitizStation
import fr.selberex.android.ui.alert.AlertEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import poi.PoiRepository

class CitizDetailCellViewModel @AssistedInject constructor(
    @Assisted private val station: CitizStation,
    private val favoriteRepository: FavoriteRepository,
    poiRepository: PoiRepository
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(station: CitizStation): CitizDetailCellViewModel
    }

    /**
     * Collectors of favoriteState see false until the repository's first value is synced in.
     */
    private val favoriteMutable = MutableStateFlow(false)
    /**
     * With replay = 1, the last alert is kept, so a collector that subscribes again receives the
     * latest Added or Removed event again.
     */
    private val toggleMutable = MutableSharedFlow<AlertEvent>(replay = 1)

    val favoriteState: SharedFlow<Boolean> = favoriteMutable.asStateFlow()
    val toggleEvents: SharedFlow<AlertEvent> = toggleMutable.asSharedFlow()

    val stationName: String = station.name
    val lines: List<String> = station.lines

    // Emits whether a point of interest is known for this station.
    val poiFlow: Flow<Boolean> = poiRepository
        .observePoi(station.id.toString())
        .map { it != null }

    init {
        val favoriteFlow = favoriteRepository
            .observeFavorite(station.id.toString())
            .syncWith(favoriteMutable)

        favoriteFlow.collectIn(viewModelScope)
    }

    fun toggleFavorite() {
        // The enum ordinal is stored, so reordering FavoriteTypeItem changes the type written for
        // Citiz favorites. The id string must match the key observed in init.
        val favoriteFlow = favoriteRepository
            .toggle(
                BasicFavorite(
                    station.id.toString(),
                    FavoriteTypeItem.FAVORITE_TYPE_CITIZ.ordinal
                )
            )
            .syncWith(favoriteMutable)

        favoriteFlow
            .map { isFavorite -> if (isFavorite) AlertEvent.Added() else AlertEvent.Removed() }
            .syncWith(toggleMutable)
            .collectIn(viewModelScope)
    }

    companion object {
        /**
         * Call this only inside composition, because it reads LocalContext. Each call builds a new
         * instance through the factory instead of taking one from a ViewModelStore.
         */
        @Composable
        fun create(station: CitizStation) = EntryPointAccessors.fromApplication(
            LocalContext.current, CitizDetailEntryPoint::class.java
        )
            .citizDetailFactory()
            .create(station)
    }
}
