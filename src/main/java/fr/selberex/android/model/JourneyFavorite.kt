/*
 * Favorite journey holding a label, a planner model and an id; @Keep marks the label and planner
 * fields.
 */
package fr.selberex.android.model

import androidx.annotation.Keep
import fr.selberex.android.fragment.journey.JourneyFavoriteViewModel
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface

data class JourneyFavorite(
    @field:Keep
    val label: String = "Nom du trajet ici",
    @field:Keep
    val planner: JourneyPlannerModel,
    val id: String = ""
) {
    /**
     * Wraps this favorite in a new view model backed by the given repository.
     */
    fun createViewModel(
        favoriteRepository: FavoriteRepositoryInterface
    ) = JourneyFavoriteViewModel(
        journey = this,
        favoriteRepository = favoriteRepository
    )
}
