/*
 * Each collection runs the Unit source through a new ThirdUnitFilterCollector, so signals arriving
 * away from the map are dropped.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThirdUnitFilterFlow(
    private val source: Flow<Unit>,
    private val fragment: MapFragment
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(ThirdUnitFilterCollector(collector, fragment))
    }
}
