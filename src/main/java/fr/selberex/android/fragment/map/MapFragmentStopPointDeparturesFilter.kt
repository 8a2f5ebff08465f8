/*
 * Wraps a stop point stream so each value is checked, at emission time, against the map's
 * navigation destination.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.StopPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFragmentStopPointDeparturesFilter(
    private val source: Flow<StopPoint>,
    private val fragment: MapFragment
) : Flow<StopPoint> {
    override suspend fun collect(collector: FlowCollector<StopPoint>) {
        // Fresh collector per collect call.
        source.collect(MapFragmentStopPointDeparturesFilterCollector(collector, fragment))
    }
}
