/*
 * Each collection runs the source through a new BooleanDestinationFilterCollector, so values
 * emitted while the map is not current are dropped.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanDestinationFilterFlow(
    private val source: Flow<Boolean>,
    private val fragment: MapFragment
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BooleanDestinationFilterCollector(collector, fragment))
    }
}
