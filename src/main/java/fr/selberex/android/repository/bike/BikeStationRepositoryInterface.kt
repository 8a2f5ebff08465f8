/*
 * Repository contract returning flows of bike responses for all stations or those near string
 * coordinates.
 */
package fr.selberex.android.repository.bike

import kotlinx.coroutines.flow.Flow

interface BikeStationRepositoryInterface {
    fun getAllStations(): Flow<BikeResponse>
    fun getNearbyStations(latitude: String, longitude: String): Flow<BikeResponse>
}
