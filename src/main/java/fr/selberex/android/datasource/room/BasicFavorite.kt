/*
 * Room entity that stores a favorite as its API id, an integer type and an optional label, and
 * rebuilds a screen view model from it on demand. The bike and parking methods wait for the first
 * repository result that is not Loading. They build a view model for every item in a Success
 * result, or use an empty list for any other result, then keep the item whose id equals this
 * favorite's id. The traffic method searches a message list that the caller supplies instead of
 * reading a repository.
 */
package fr.selberex.android.datasource.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import fr.selberex.android.fragment.bike.BikeStationViewModel
import fr.selberex.android.fragment.parkingride.ParkingCellViewModel
import fr.selberex.android.fragment.trafficinfo.TrafficHolderModel
import fr.selberex.android.model.MessageGroupTraffic
import fr.selberex.android.repository.alert.AlertRepositoryInterface
import fr.selberex.android.repository.bike.BikeResponse
import fr.selberex.android.repository.bike.BikeStationRepositoryInterface
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface
import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface
import fr.selberex.android.repository.parking.ParkingRepositoryInterface
import fr.selberex.android.repository.parking.ParkingResponse
import fr.selberex.android.repository.poi.POIRepositoryInterface
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The id is stored in the "api_id" column and is the primary key, so the table holds at most one
 * row per id.
 */
@Entity(tableName = "BasicFavorite")
class BasicFavorite(
    @PrimaryKey @ColumnInfo(name = "api_id") val id: String,
    val type: Int,
    val label: String? = null,
) {

    suspend fun toBikeStationViewModel(
        favoriteRepository: FavoriteRepositoryInterface,
        bikeStationRepository: BikeStationRepositoryInterface,
        pictureUrl: String,
        localisationRepository: LocalisationRepositoryInterface,
        poiRepository: POIRepositoryInterface
    ): BikeStationViewModel? {
        // first() suspends until a non-Loading value arrives and then stops collecting, so later
        // station updates are ignored. A non-Success result gives an empty list, and the method
        // returns null.
        return bikeStationRepository.getAllStations()
            .filterNot { it is BikeResponse.Loading }
            .map {
                if (it is BikeResponse.Success) {
                    // A view model is built for every station before the search. The favorite's
                    // label is passed as the name.
                    it.stations.map { bikeStation ->
                        BikeStationViewModel(
                            favoriteRepository = favoriteRepository,
                            bikeStation = bikeStation,
                            name = label,
                            localisationRepository = localisationRepository,
                            poiRepository = poiRepository
                        )
                    }
                } else emptyList()
            }.first()
            .find { it.bikeStation.id.toString() == id }
    }

    suspend fun toParkingCellViewModel(
        favoriteRepository: FavoriteRepositoryInterface,
        parkingRepository: ParkingRepositoryInterface,
        localisationRepository: LocalisationRepositoryInterface,
        poiRepository: POIRepositoryInterface
    ): ParkingCellViewModel? {
        // Same pattern as the bike lookup. Here the parking view model's id is compared directly
        // with the stored String id.
        return parkingRepository.refreshAllParking
            .filterNot { it is ParkingResponse.Loading }
            .map {
                if (it is ParkingResponse.Success) {
                    it.parkingList.map { parking ->
                        ParkingCellViewModel(
                            favoriteRepository,
                            parking,
                            poiRepository,
                            localisationRepository
                        )
                    }
                } else emptyList()
            }.first()?.find { it.id == id }
    }

    /**
     * Not suspending: the method only scans the messages passed in, with no repository call.
     */
    fun toTrafficHolderModel(
        favoriteRepository: FavoriteRepositoryInterface,
        alertRepository: AlertRepositoryInterface,
        messages: List<MessageGroupTraffic>
    ): TrafficHolderModel? {
        // firstOrNull() returns null when no message matches id; when several match, only the
        // first is kept.
        return messages.filter {
            it.message.id == id
        }.map {
            TrafficHolderModel(it.message, favoriteRepository, alertRepository, false)
        }.firstOrNull()

    }

    override fun toString(): String {
        return "BasicFavorite(apiId = $id, name = $type, label = $label)"
    }

}
