/*
 * Casts each incoming selection with a safe cast and emits it only when it is a line stop
 * selection. Every other variant is dropped silently rather than failing.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.map.MapState.MapSelection
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMapNotNull4Collector(
    private val collector: FlowCollector<MapSelection.LineStopSelection>,
) : FlowCollector<MapSelection> {

    override suspend fun emit(value: MapSelection) {
        val selection: MapSelection.LineStopSelection? = value as? MapSelection.LineStopSelection
        if (selection != null) {
            collector.emit(selection)
        }
    }
}
