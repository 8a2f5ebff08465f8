package fr.selberex.android.repository.parking

import fr.selberex.android.model.POI
import fr.selberex.android.rest.Parking
import kotlinx.coroutines.flow.Flow

/**
 * Parking data is exposed only as flows, never as direct return values.
 */
interface ParkingRepositoryInterface {
    /**
     * Observe all parking data from local storage/cache.
     */
    fun getLocalStorage(): Flow<Map<String, Parking>>

    /**
     * Observe current parking-related data for a POI (if available).
     */
    fun getParkingForPoi(poi: POI): Flow<ParkingResponse>

    /**
     * Flow of parking refresh results, expressed as ParkingResponse states.
     */
    val refreshAllParking: Flow<ParkingResponse>
}
