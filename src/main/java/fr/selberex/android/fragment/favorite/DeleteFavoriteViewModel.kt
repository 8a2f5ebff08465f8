package fr.selberex.android.fragment.favorite

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface
import javax.inject.Inject
import kotlinx.coroutines.flow.first

@HiltViewModel
class DeleteFavoriteViewModel @Inject constructor(
    private val favoriteRepository: FavoriteRepositoryInterface
) : ViewModel() {

    suspend fun delete(id: String, type: FavoriteTypeItem) {
        when (type) {
            // Adding a schedule favourite that is already there removes it
            FavoriteTypeItem.FAVORITE_TYPE_NEXT_DEPARTURES -> favoriteRepository.getSchedules().first()
                .firstOrNull { it.mid.toString() == id }?.let { favoriteRepository.addScheduleFavorite(it).first() }
            FavoriteTypeItem.FAVORITE_JOURNEY -> favoriteRepository.deleteJourneyPlanner(id).first()
            else -> favoriteRepository.deleteFavorite(id).first()
        }
    }
}
