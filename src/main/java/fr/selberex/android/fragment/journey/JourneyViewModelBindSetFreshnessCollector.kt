/*
 * Freshness is set only when the boolean is true and adapted schedules are enabled remotely; true
 * with the feature off clears it to null, as false does. The planner, possibly null, is emitted
 * every time.
 */
package fr.selberex.android.fragment.journey

import fr.selberex.android.model.JourneyPlannerModel
import kotlinx.coroutines.flow.FlowCollector

class JourneyViewModelBindSetFreshnessCollector(
    private val collector: FlowCollector<JourneyPlannerModel?>,
    private val viewModel: JourneyViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val isFresh = value && viewModel.remoteConfigRepository.isAdaptedScheduleEnabled()
        val journeyPlanner = viewModel.journeyPlanner
        journeyPlanner?.data_freshness = if (isFresh) "adapted_schedule" else null
        collector.emit(journeyPlanner)
    }
}
