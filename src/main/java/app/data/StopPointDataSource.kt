package app.data

import com.google.android.gms.maps.model.LatLngBounds
import fr.selberex.common.model.StopPoint
import kotlinx.coroutines.flow.Flow

/**
 * Stop points of the network data stored on the device.
 */
interface StopPointDataSource {
    suspend fun getFirst(): StopPoint?

    fun getAll(): Flow<List<StopPoint>>

    suspend fun insertAll(stopPointList: List<StopPoint>)

    fun clear(): Flow<Unit>

    suspend fun deleteByIds(stopPointsIds: List<String>)

    suspend fun delete(stopPoint: StopPoint)

    suspend fun findByName(name: String): StopPoint?

    suspend fun findByCity(city: String): StopPoint?

    suspend fun findByNumber(number: String): StopPoint?

    suspend fun getInBounds(bounds: LatLngBounds): List<StopPoint>

    suspend fun getById(id: String): StopPoint?
}
