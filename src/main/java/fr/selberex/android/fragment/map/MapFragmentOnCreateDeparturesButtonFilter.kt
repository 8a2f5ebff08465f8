/*
 * Wraps a Unit flow so each collection runs through
 * MapFragmentOnCreateDeparturesButtonFilterCollector, which decides what reaches the collector.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFragmentOnCreateDeparturesButtonFilter(
    private val source: Flow<Unit>,
    private val fragment: MapFragment,
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Each collect call builds its own wrapper around the given collector.
        source.collect(MapFragmentOnCreateDeparturesButtonFilterCollector(collector, fragment))
    }
}
