/*
 * Network source exposing all parking data as a flow whose values may be null.
 */
package fr.selberex.android.datasource

import fr.selberex.android.repository.parking.ParkingResponse

import kotlinx.coroutines.flow.Flow

interface ParkingNetworkDataSourceInterface {
    fun getAllParking(): Flow<ParkingResponse?>
}
