/*
 * Wraps a stop area stream, checking each value against the map's navigation state when it is
 * emitted.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.StopArea
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFragmentStopAreaDeparturesFilter(
    private val source: Flow<StopArea>,
    private val fragment: MapFragment
) : Flow<StopArea> {
    override suspend fun collect(collector: FlowCollector<StopArea>) {
        // Values rejected meanwhile are lost.
        source.collect(MapFragmentStopAreaDeparturesFilterCollector(collector, fragment))
    }
}
