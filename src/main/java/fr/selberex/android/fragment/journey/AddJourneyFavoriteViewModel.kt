/*
 * Checks a favourite name and saves the named journey through FavoriteRepositoryInterface. bind
 * collects the view's text and click flows in viewModelScope. Each text change stores favoriteName
 * and updates the validity state. Each click builds a JourneyFavorite from the latest name, waits
 * for the repository's first emission, then signals on sharedFavorite.
 */
package fr.selberex.android.fragment.journey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.model.JourneyFavorite
import fr.selberex.android.model.JourneyPlannerModel
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class AddJourneyFavoriteViewModel @Inject constructor(
    val favoriteRepository: FavoriteRepositoryInterface
) : ViewModel() {

    /**
     * This starts false, so the button stays disabled until a name arrives.
     */
    private val validName = MutableStateFlow(false)
    /**
     * This flow has no replay or buffer, so a completion emitted while nothing collects is lost.
     */
    private val favoriteAddedChannel = MutableSharedFlow<Unit>()

    val sharedValidName = validName.asStateFlow()
    val sharedFavorite = favoriteAddedChannel.asSharedFlow()

    var favoriteName = ""

    fun bind(journeyFavorite: JourneyPlannerModel, onFavoriteName: Flow<String>, onFavoriteAdded: Flow<Unit>) {
        onFavoriteName
            .onEach {
                favoriteName = it
                // A valid name has 1 to 50 characters: "" gives false, 50 characters give true, 51
                // give false.
                validName.emit(it.isNotEmpty() && it.length <= 50)
            }
            .launchIn(viewModelScope)
        onFavoriteAdded
            .onEach {
                val favorite = JourneyFavorite(
                    label = favoriteName,
                    planner = journeyFavorite
                )
                // first() suspends until the save emits once, so completion is signalled only
                // after that result.
                favoriteRepository.addJourneyFavorite(favorite).first()
                favoriteAddedChannel.emit(Unit)
            }
            .launchIn(viewModelScope)
    }
}
