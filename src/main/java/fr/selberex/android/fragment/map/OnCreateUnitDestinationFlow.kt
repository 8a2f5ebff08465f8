/*
 * Wraps a Unit flow so each collection sends values through the destination check, dropping those
 * emitted while the map is not the current destination.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnCreateUnitDestinationFlow(
    private val source: Flow<Unit>,
    private val fragment: MapFragment
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(OnCreateUnitDestinationCollector(collector, fragment))
    }
}
