/*
 * Turns a flow of line and route-list pairs into line stop selections. Collection delegates to
 * upstream with a collector that reads the view model's selected stop index as each pair arrives
 * and builds the selection from it.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.map.MapState.MapSelection
import fr.selberex.android.model.Line
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.common.LineRoute

class OldMapViewModelBindMapNotNull6(
    private val upstream: Flow<Pair<Line, List<LineRoute>>>,
    private val model: OldMapViewModel,
) : Flow<MapSelection.LineStopSelection> {

    override suspend fun collect(collector: FlowCollector<MapSelection.LineStopSelection>) {
        val flow = upstream
        return flow.collect(OldMapViewModelBindMapNotNull6Collector(collector, model))
    }
}
