/*
 * Gates a Unit flow on the permission-pending flag by collecting the source through a new
 * OnCreateFilterNot3Collector per collection.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnCreateFilterNot3Flow(
    private val source: Flow<Unit>,
    private val fragment: MapFragment
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(OnCreateFilterNot3Collector(collector, fragment))
    }
}
