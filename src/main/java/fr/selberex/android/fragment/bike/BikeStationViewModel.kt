/*
 * Backs one bike-station cell in the favorites list by exposing the station's favorite state and,
 * when location is usable, a live distance to it. The distance joins the latest device position
 * with the station's point of interest, looked up by the same stationId used for favorites, so
 * both repositories must key stations by that string.
 */
package fr.selberex.android.fragment.bike

import android.location.Location
import fr.selberex.android.datasource.room.BasicFavorite
import fr.selberex.android.fragment.favorite.FavoriteCellViewModel
import fr.selberex.android.fragment.favorite.FavoriteTypeItem
import fr.selberex.android.model.BikeStation
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface
import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface
import fr.selberex.android.repository.poi.POIRepositoryInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class BikeStationViewModel(
    val favoriteRepository: FavoriteRepositoryInterface,
    val bikeStation: BikeStation,
    val name: String?,
    val localisationRepository: LocalisationRepositoryInterface,
    val poiRepository: POIRepositoryInterface,
) : FavoriteCellViewModel {

    override val id: String = bikeStation.name.orEmpty()
    val stationId = bikeStation.id.toString()
    /**
     * Read once at construction, and getFavorite hands out this same flow instance.
     */
    private val favorite: Flow<Boolean> = favoriteRepository.isFavorite(stationId)

    val toggleFavorite = favoriteRepository.addBasicFavorite(
        fr.selberex.android.datasource.room.BasicFavorite(
            stationId,
            FavoriteTypeItem.FAVORITE_TYPE_BIKE.ordinal,
            name
        )
    )

    fun getFavorite(): Flow<Boolean> = favorite

    //region publics methods
    val distance: Flow<Float>?
        get() = if (localisationRepository.hasLocationPermission() && localisationRepository.isGpsEnabled()) {
            // Each read of distance builds a new flow, and combine re-emits whenever either the
            // position or the station's record emits.
            flowOf(Unit)
                .transformLatest {
                    emitAll(localisationRepository.lastKnewPosition)
                }
                .combine(poiRepository.getPOIById(stationId)) { latLng, poi ->
                    FloatArray(1).also {
                        // A missing position or record falls back to 0.0 coordinates, and
                        // distanceBetween writes the result in metres into the one-slot array,
                        // which first() returns.
                        Location.distanceBetween(
                            latLng?.latitude ?: 0.0, latLng?.longitude
                                ?: 0.0, poi?.lat ?: 0.0, poi?.lon
                                ?: 0.0, it
                        )
                    }.first()
                }
        } else {
            // Null rather than an empty flow when permission or GPS is missing.
            null
        }
    //endregion
}
