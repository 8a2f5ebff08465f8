/*
 * Passes through only selections that are line stop selections, using a safe cast, so other
 * selection types never reach the downstream collector and no cast exception is raised.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.map.MapState.MapSelection
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMapNotNull5Collector(
    private val collector: FlowCollector<MapSelection.LineStopSelection>,
) : FlowCollector<MapSelection> {

    override suspend fun emit(value: MapSelection) {
        val selection: MapSelection.LineStopSelection? = value as? MapSelection.LineStopSelection
        if (selection != null) {
            collector.emit(selection)
        }
    }
}
