/*
 * Wraps a journey favorite for a favorite list cell, taking the cell id from the favorite.
 */
package fr.selberex.android.fragment.journey

import fr.selberex.android.fragment.favorite.FavoriteCellViewModel
import fr.selberex.android.model.JourneyFavorite
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface

class JourneyFavoriteViewModel(
    val journey: JourneyFavorite,
    val favoriteRepository: FavoriteRepositoryInterface
) : FavoriteCellViewModel {
    override val id: String = journey.id
}
