package stoparea

import com.google.android.gms.maps.model.LatLngBounds
import fr.selberex.common.model.StopArea
import kotlinx.coroutines.flow.Flow

/**
 * Stop areas of the network data stored on the device.
 */
interface StopAreaDataSource {
    suspend fun getFirst(): StopArea?

    fun getAll(): Flow<List<StopArea>>

    suspend fun insertAll(stopAreaList: List<StopArea>)

    fun clear(): Flow<Unit>

    fun getById(poiId: String?): Flow<StopArea?>

    suspend fun getByStopArea(stopArea: StopArea)

    fun getByBBox(bounds: LatLngBounds): Flow<List<StopArea>>

    suspend fun deleteByIds(poiIds: List<String>)
}
