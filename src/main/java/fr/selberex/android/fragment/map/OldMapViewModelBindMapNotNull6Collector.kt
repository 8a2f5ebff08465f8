package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.map.MapState.MapSelection
import fr.selberex.android.model.Line
import kotlinx.coroutines.flow.FlowCollector
import app.common.LineRoute

/**
 * Builds a line stop selection from the entry at the view model's selected index;
 * nothing is emitted when that index is out of range.
 */
class OldMapViewModelBindMapNotNull6Collector(
    private val collector: FlowCollector<MapSelection.LineStopSelection>,
    private val model: OldMapViewModel,
) : FlowCollector<Pair<Line, List<LineRoute>>> {

    /**
     * The index is applied to the route list, and totalStops is the size of that same list.
     */
    override suspend fun emit(value: Pair<Line, List<LineRoute>>) {
        val routes: List<LineRoute> = value.second
        // getOrNull turns a negative or too large index into null instead of throwing, e.g. index
        // 5 on three routes emits nothing.
        val selection: MapSelection.LineStopSelection? =
            (routes.getOrNull(model.selectedStopIndex))?.let {
                MapSelection.LineStopSelection(
                    line = value.first,
                    stop = it,
                    totalStops = value.second.size
                )
            }
        // Skipping the null case means an out of range index leaves the previous selection as the
        // latest downstream value.
        if (selection != null) {
            collector.emit(selection)
        }
    }
}
