/*
 * Applies each road mode to the view model's planner: every collection wraps the upstream in a
 * collector that writes the mode onto the shared planner and emits it.
 */
package fr.selberex.android.fragment.journey

import fr.selberex.android.model.JourneyPlannerModel
import fr.selberex.android.model.RoadMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JourneyViewModelBindSetRoadMode(
    private val upstream: Flow<RoadMode>,
    private val viewModel: JourneyViewModel,
) : Flow<JourneyPlannerModel?> {
    override suspend fun collect(collector: FlowCollector<JourneyPlannerModel?>) {
        val setCollector = JourneyViewModelBindSetRoadModeCollector(collector, viewModel)
        upstream.collect(setCollector)
    }
}
