package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.map.MapState.MapSelection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * On each upstream signal, emits the current selection if it is a line stop selection.
 */
class OldMapViewModelBindMapNotNull3(
    private val upstream: Flow<Unit>,
    private val model: OldMapViewModel,
) : Flow<MapSelection.LineStopSelection> {

    /**
     * Filtering happens per signal against the live selection; any other selection kind, or none,
     * produces no emission for that signal.
     */
    override suspend fun collect(collector: FlowCollector<MapSelection.LineStopSelection>) {
        val flow = upstream
        return flow.collect(OldMapViewModelBindMapNotNull3Collector(collector, model))
    }
}
