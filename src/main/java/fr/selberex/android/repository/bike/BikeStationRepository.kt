package fr.selberex.android.repository.bike

import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Bike-share stations, read from the network each time.
 */
class BikeStationRepository @Inject constructor(
    private val networkDataSource: BikeNetworkDataSourceInterface
) : BikeStationRepositoryInterface {

    override fun getAllStations(): Flow<BikeResponse> = networkDataSource.getAllBikes()

    override fun getNearbyStations(latitude: String, longitude: String): Flow<BikeResponse> =
        networkDataSource.getNearbyBikeStations(latitude, longitude)
}
