package fr.selberex.android.repository.stop_point

import com.google.android.gms.maps.model.LatLngBounds
import app.data.StopPointDataSource
import domain.StopPointRepository2
import fr.selberex.common.model.StopPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class StopPointRepository(
    private val stopPointDataSource: StopPointDataSource
) : StopPointRepository2 {

    override val allStopPoints: Flow<List<StopPoint>> = stopPointDataSource.getAll()

    /**
     * Cold flow: the data source is queried once per collection and a single value is emitted.
     */
    override fun byBBox(bounds: LatLngBounds): Flow<List<StopPoint>?> = flow {
        emit(stopPointDataSource.byBBox(bounds))
    }

    override fun stopPoints(stopPointIDs: List<String>?): Flow<List<StopPoint>?> = flow {
        // IDs are looked up one at a time, in order, each waiting for its first value; IDs with no
        // stop point are dropped, so the result can be shorter than the input. A null list emits
        // null, an empty list emits an empty list.
        val result = stopPointIDs?.mapNotNull { stopPointID ->
            stopPoint(stopPointID).first()
        }

        emit(result)
    }

    override fun stopPoint(stopPointID: String): Flow<StopPoint?> = flow {
        emit(stopPointDataSource.stopPoint(stopPointID))
    }

    override fun findByNumber(number: String?): Flow<StopPoint?> = flow {
        emit(stopPointDataSource.findByNumber(number))
    }

}
