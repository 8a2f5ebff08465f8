/*
 * Serves stop points from a data source as flows, implementing two repository contracts: one
 * returning the common StopPoint type, one returning the Android model StopPoint. Each lookup
 * wraps one data-source call in a cold flow that emits once per collection, and the model methods
 * map those flows through toModel, turning null lists into empty ones.
 */
package fr.selberex.android.repository.stop_point

import javax.inject.Inject
import com.google.android.gms.maps.model.LatLngBounds
import app.data.StopPointDataSource
import domain.StopPointRepository2
import fr.selberex.common.model.StopPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class StopPointRepository @Inject constructor(
    private val stopPointDataSource: StopPointDataSource
) : StopPointRepository2, StopPointRepositoryInterface {

    override val allStopPoints: Flow<List<StopPoint>> = stopPointDataSource.getAll()

    override fun byBBox(bounds: LatLngBounds): Flow<List<StopPoint>?> = flow {
        emit(stopPointDataSource.getInBounds(bounds))
    }

    override fun stopPoints(stopPointIDs: List<String>?): Flow<List<StopPoint>?> = flow {
        // IDs are looked up one after another by taking the first emission of stopPoint; unmatched
        // IDs are dropped, and a null ID list emits null.
        val result = stopPointIDs?.mapNotNull { stopPointID ->
            stopPoint(stopPointID).first()
        }

        emit(result)
    }

    override fun stopPoint(stopPointID: String): Flow<StopPoint?> = flow {
        emit(stopPointDataSource.getById(stopPointID))
    }

    override fun findByNumber(number: String?): Flow<StopPoint?> = flow {
        // A null number emits null without querying the data source.
        emit(number?.let { stopPointDataSource.findByNumber(it) })
    }

    override fun stopPointsWithin(bounds: LatLngBounds) = byBBox(bounds).map { it.orEmpty().map(::toModel) }

    override fun stopPointsByIds(ids: List<String>) = stopPoints(ids).map { it.orEmpty().map(::toModel) }

    override fun stopPointById(id: String) = stopPoint(id).map { it?.let(::toModel) }

    override fun stopPointByNumber(number: String) = findByNumber(number).map { it?.let(::toModel) }

    /**
     * This follows allStopPoints, so it re-emits whenever the data source's flow does.
     */
    override val allStopPoint
        get() = allStopPoints.map { it.map(::toModel) }

    private fun toModel(stopPoint: StopPoint) = with(stopPoint) {
        fr.selberex.android.model.StopPoint(id, name, city, lat, lon, idStopArea, opcode, transportType, handicappedCompliance)
    }
}
