/*
 * Each collection runs the Unit source through a new SecondUnitFilterCollector, so signals
 * arriving away from the map are dropped.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecondUnitFilterFlow(
    private val source: Flow<Unit>,
    private val fragment: MapFragment
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(SecondUnitFilterCollector(collector, fragment))
    }
}
