/*
 * On each unit signal, reads the view model's current selection at that moment and forwards it
 * only if it is a line stop selection. Any other selection kind, or a null selection, produces no
 * emission for that signal.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.map.MapState.MapSelection
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMapNotNull3Collector(
    private val collector: FlowCollector<MapSelection.LineStopSelection>,
    private val model: OldMapViewModel,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        val selection: MapSelection.LineStopSelection? =
            (model.uiState.selection) as? MapSelection.LineStopSelection
        if (selection != null) {
            collector.emit(selection)
        }
    }
}
