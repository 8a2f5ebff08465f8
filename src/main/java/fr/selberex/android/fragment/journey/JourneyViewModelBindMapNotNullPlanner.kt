/*
 * Turns a flow of booleans into a flow of planners: each collection wraps the upstream in a
 * collector that emits the view model's current planner on every boolean, skipping it while null.
 */
package fr.selberex.android.fragment.journey

import fr.selberex.android.model.JourneyPlannerModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JourneyViewModelBindMapNotNullPlanner(
    private val upstream: Flow<Boolean>,
    private val viewModel: JourneyViewModel,
) : Flow<JourneyPlannerModel> {
    override suspend fun collect(collector: FlowCollector<JourneyPlannerModel>) {
        val mapCollector = JourneyViewModelBindMapNotNullPlannerCollector(collector, viewModel)
        upstream.collect(mapCollector)
    }
}
