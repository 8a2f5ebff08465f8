/*
 * Wraps a Unit flow so each collection goes through
 * MapFragmentOnCreateTicketsButtonFilterCollector, letting values through only while mapFragment
 * is the current destination.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFragmentOnCreateTicketsButtonFilter(
    private val source: Flow<Unit>,
    private val fragment: MapFragment,
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(MapFragmentOnCreateTicketsButtonFilterCollector(collector, fragment))
    }
}
