/*
 * Narrows map selections to selected stop areas, collecting upstream through a
 * StopAreaFlowCollector on each collection of this flow.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.map.MapState.MapSelection
import fr.selberex.common.model.StopArea
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StopAreaFlow(private val upstream: Flow<MapSelection>) : Flow<StopArea> {

    override suspend fun collect(collector: FlowCollector<StopArea>) {
        upstream.collect(StopAreaFlowCollector(collector))
    }
}
