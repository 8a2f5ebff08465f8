/*
 * Backs one parking row in a favorites list. It reads free-spot counts and override texts from an
 * optional Parking, exposes favorite-state and add-favorite flows keyed by the parking id, and
 * builds a distance flow from the device's last known position and the parking's POI. When parking
 * is null, the counts are 0, the id is null and the favorite flows are empty.
 */
package fr.selberex.android.fragment.parkingride

import android.location.Location
import fr.selberex.android.datasource.room.BasicFavorite
import fr.selberex.android.fragment.favorite.FavoriteCellViewModel
import fr.selberex.android.fragment.favorite.FavoriteTypeItem
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface
import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface
import fr.selberex.android.repository.poi.POIRepositoryInterface
import fr.selberex.android.rest.Parking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class ParkingCellViewModel(
    val favoriteRepository: FavoriteRepositoryInterface,
    val parking: Parking?,
    val poiRepository: POIRepositoryInterface,
    val localisationRepository: LocalisationRepositoryInterface
) : FavoriteCellViewModel {

    /**
     * A null id makes isFavorite and toggleFavorite fall back to flowOf(), which completes without
     * emitting anything.
     */
    override val id: String? = parking?.id

    /**
     * Counts default to 0 when there is no parking, so an absent parking and a full one read the
     * same.
     */
    val places = parking?.parkingFreeSpot ?: 0
    val pmrPlaces = parking?.parkingFreePrmSpot ?: 0
    val placeOverride = parking?.overrideParkingFreeSpotText
    val placePrmOverride = parking?.overrideParkingPmrFreeSpotText

    val isFavorite
        get() = id?.let { favoriteRepository.isFavorite(it) } ?: flowOf()

    /**
     * Returns null, not an empty flow, when location permission is missing or GPS is off, so
     * callers must check for null before collecting.
     */
    fun getDistance(): Flow<Float>? {
        val hasLocationPermission = localisationRepository.hasLocationPermission()
        return if (hasLocationPermission && localisationRepository.isGpsEnabled())
            // combine emits again whenever either the position or the POI emits, using the latest
            // value of each.
            combine(
                flowOf(Unit).flatMapLatest {
                    localisationRepository.lastKnewPosition
                },
                poiRepository.getPOIByCode(parking?.id.toString())
            ) { position, poi ->
                val result = FloatArray(1)
                // A missing position or POI coordinate falls back to 0.0, so the distance is then
                // measured to latitude 0, longitude 0; Location.distanceBetween writes meters into
                // result[0].
                Location.distanceBetween(
                    position?.latitude ?: 0.0,
                    position?.longitude ?: 0.0,
                    poi?.lat ?: 0.0,
                    poi?.lon ?: 0.0,
                    result
                )
                result[0]
            }
        else null
    }


    val toggleFavorite
        get() = id?.let {
            // Each read builds a new flow; the stored type code is the enum ordinal, so reordering
            // FavoriteTypeItem changes the codes.
            favoriteRepository.addBasicFavorite(BasicFavorite(it, FavoriteTypeItem.FAVORITE_TYPE_PARKING.ordinal))
        } ?: flowOf()
}
