/*
 * Exposes the given station through StationProvider. At construction it starts two favorite
 * observations keyed by the station id as a string. One is the Citiz-typed favorite entry and the
 * other is the favorite status.
 */
package favorite.station

import citiz.CitizRepository
import favorites.FavoriteRepository
import fr.selberex.android.datasource.room.entity.BasicFavorite
import fr.selberex.android.fragment.favorite.FavoriteTypeItem
import fr.selberex.android.model.CitizStation
import fr.selberex.android.repository.resources.ResourcesRepository
import stations.StationProvider

/**
 * Holds a Citiz station and observes its favorite entry and favorite status.
 */
class StationFavoriteViewModel(
    private val resourcesRepository: ResourcesRepository,
    private val citizRepository: CitizRepository,
    private val favoriteRepository: FavoriteRepository,
    override val station: CitizStation
) : StationProvider {

    /**
     * The favorite type is stored as the enum ordinal, so reordering FavoriteTypeItem changes the
     * key used for this lookup.
     */
    private val favoriteItem = favoriteRepository.observeFavorite(
        BasicFavorite(station.id.toString(), FavoriteTypeItem.FAVORITE_TYPE_CITIZ.ordinal)
    )

    /**
     * The status lookup uses only the id string, without the Citiz type used above.
     */
    private val favoriteStatus = favoriteRepository.observeFavoriteStatus(station.id.toString())
}
