/*
 * Wraps a unit signal stream so signals pass downstream only while the map is the current
 * navigation destination.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFragmentUnitDestinationFilter(
    private val source: Flow<Unit>,
    private val fragment: MapFragment
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(MapFragmentUnitDestinationFilterCollector(collector, fragment))
    }
}
