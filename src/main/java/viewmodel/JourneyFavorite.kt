package viewmodel

import fr.selberex.android.fragment.favorite.FavoriteCellViewModel
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface

/**
 * A favourites list cell for a saved journey in the origin/destination format
 * (app.common.JourneyFavorite). Its id is taken from the journey's id.
 */
class JourneyFavorite(
    val journey: app.common.JourneyFavorite,
    val favoriteRepository: FavoriteRepositoryInterface
) : FavoriteCellViewModel {
    override val id: String = journey.id
}
