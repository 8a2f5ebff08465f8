/*
 * Each collection runs the Unit source through a new UnitFilterCollector, dropping signals that
 * arrive away from the map.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnitFilterFlow(
    private val source: Flow<Unit>,
    private val fragment: MapFragment
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(UnitFilterCollector(collector, fragment))
    }
}
