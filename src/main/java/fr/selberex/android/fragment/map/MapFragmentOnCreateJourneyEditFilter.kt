/*
 * Routes each collection of a Unit flow through MapFragmentOnCreateJourneyEditFilterCollector, so
 * only values emitted while on mapFragment pass.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFragmentOnCreateJourneyEditFilter(
    private val source: Flow<Unit>,
    private val fragment: MapFragment,
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(MapFragmentOnCreateJourneyEditFilterCollector(collector, fragment))
    }
}
