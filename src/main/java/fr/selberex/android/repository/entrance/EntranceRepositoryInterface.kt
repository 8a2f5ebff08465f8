/*
 * Declares how entrances are read: outage status, entrances inside map bounds, unavailable
 * entrances and all entrances as Flows, and one entrance by id via suspend call.
 */
package fr.selberex.android.repository.entrance

import com.google.android.gms.maps.model.LatLngBounds
import fr.selberex.android.model.Entrance
import kotlinx.coroutines.flow.Flow

interface EntranceRepositoryInterface {
    fun getOutageStatus(): Flow<OutageResponse>

    fun getEntrancesInBounds(bounds: LatLngBounds): Flow<List<Entrance>>

    suspend fun getEntranceById(id: String): Entrance

    val unavailableEntrances: Flow<List<Entrance>>

    fun getEntrances(): Flow<List<Entrance>>
}
