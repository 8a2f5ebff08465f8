package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the upstream flow so each collection goes through MapFragmentOnCreateUnitDestinationFilterCollector,
 * which decides what reaches the collector.
 */
class MapFragmentOnCreateUnitDestinationFilter(
    private val source: Flow<Unit>,
    private val fragment: MapFragment,
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(MapFragmentOnCreateUnitDestinationFilterCollector(collector, fragment))
    }
}
