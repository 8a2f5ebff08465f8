/*
 * Narrows a flow of map selections down to line stop selections by collecting upstream through a
 * type-filtering collector. Upstream completion and exceptions reach the caller through the
 * returned collect.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.map.MapState.MapSelection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMapNotNull4(
    private val upstream: Flow<MapSelection>,
) : Flow<MapSelection.LineStopSelection> {

    override suspend fun collect(collector: FlowCollector<MapSelection.LineStopSelection>) {
        val flow = upstream
        return flow.collect(OldMapViewModelBindMapNotNull4Collector(collector))
    }
}
