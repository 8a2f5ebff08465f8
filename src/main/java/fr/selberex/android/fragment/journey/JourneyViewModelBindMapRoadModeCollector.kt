/*
 * True becomes Wheelchair and false becomes Walk, so every upstream boolean yields exactly one
 * road mode downstream.
 */
package fr.selberex.android.fragment.journey

import fr.selberex.android.model.RoadMode
import kotlinx.coroutines.flow.FlowCollector

class JourneyViewModelBindMapRoadModeCollector(
    private val collector: FlowCollector<RoadMode>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        collector.emit(if (value) RoadMode.Wheelchair else RoadMode.Walk)
    }
}
