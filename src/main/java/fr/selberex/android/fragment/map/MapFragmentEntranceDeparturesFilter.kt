/*
 * Wraps an entrance stream, checking each value against the map's navigation state as it arrives.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Entrance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFragmentEntranceDeparturesFilter(
    private val source: Flow<Entrance>,
    private val fragment: MapFragment
) : Flow<Entrance> {
    override suspend fun collect(collector: FlowCollector<Entrance>) {
        // Each collect restarts the source; rejected values are dropped, not buffered.
        source.collect(MapFragmentEntranceDeparturesFilterCollector(collector, fragment))
    }
}
