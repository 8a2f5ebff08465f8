/*
 * Contract for fetching all bike stations, or those near coordinates given as strings, as flows.
 */
package fr.selberex.android.repository.bike

import kotlinx.coroutines.flow.Flow

interface BikeNetworkDataSourceInterface {
    fun getAllBikes(): Flow<BikeResponse>
    fun getNearbyBikeStations(latitude: String, longitude: String): Flow<BikeResponse>
}
