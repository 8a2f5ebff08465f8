/*
 * The mode is written onto the planner in place before emission, so downstream receives the same
 * updated object; when there is no planner, null is emitted and nothing is written.
 */
package fr.selberex.android.fragment.journey

import fr.selberex.android.model.JourneyPlannerModel
import fr.selberex.android.model.RoadMode
import kotlinx.coroutines.flow.FlowCollector

class JourneyViewModelBindSetRoadModeCollector(
    private val collector: FlowCollector<JourneyPlannerModel?>,
    private val viewModel: JourneyViewModel,
) : FlowCollector<RoadMode> {

    override suspend fun emit(value: RoadMode) {
        val journeyPlanner = viewModel.journeyPlanner
        journeyPlanner?.roadMode = value
        collector.emit(journeyPlanner)
    }
}
