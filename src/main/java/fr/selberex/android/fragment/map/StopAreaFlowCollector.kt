/*
 * Forwards the stop area of StopAreaSelected selections downstream and drops every other
 * selection, so place selections never reach it.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.map.MapState.MapSelection
import fr.selberex.common.model.StopArea
import kotlinx.coroutines.flow.FlowCollector

class StopAreaFlowCollector(private val downstream: FlowCollector<StopArea>) : FlowCollector<MapSelection> {

    override suspend fun emit(value: MapSelection) {
        (value as? MapSelection.StopAreaSelected)?.stopArea?.let { downstream.emit(it) }
    }
}
