/*
 * Filters upstream map selections down to the line stop variant. Each collect call creates a new
 * filtering collector around the downstream one and suspends until upstream finishes.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.map.MapState.MapSelection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMapNotNull5(
    private val upstream: Flow<MapSelection>,
) : Flow<MapSelection.LineStopSelection> {

    override suspend fun collect(collector: FlowCollector<MapSelection.LineStopSelection>) {
        val flow = upstream
        return flow.collect(OldMapViewModelBindMapNotNull5Collector(collector))
    }
}
