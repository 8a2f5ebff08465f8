/*
 * Stores a favorite journey as a label, origin, destination and id, and pairs it with a repository
 * to build its view model.
 */
package app.common

import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface

import com.google.gson.annotations.Expose

import fr.selberex.common.model.journey.OriginDestination

 data class JourneyFavorite(
    @Expose val label:String="Nom du trajet ici",
    @Expose val origin: OriginDestination,
    @Expose val destination: OriginDestination,
    val id:String = ""
    )
{
    fun createViewModel(favoriteRepository: FavoriteRepositoryInterface) = viewmodel.JourneyFavorite(this,favoriteRepository)
}
