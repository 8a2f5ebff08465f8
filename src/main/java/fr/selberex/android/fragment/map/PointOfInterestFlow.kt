package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.map.MapState.MapSelection
import fr.selberex.android.model.PointOfInterest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a flow of selections to the selected points of interest.
 */
class PointOfInterestFlow(private val source: Flow<MapSelection>) : Flow<PointOfInterest> {

    override suspend fun collect(collector: FlowCollector<PointOfInterest>) {
        // The output may emit fewer items than the source, since only point-of-interest selections
        // pass through.
        source.collect(PointOfInterestCollector<MapSelection>(collector))
    }
}
