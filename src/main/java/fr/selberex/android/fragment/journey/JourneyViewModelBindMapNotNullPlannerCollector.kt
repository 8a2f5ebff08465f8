/*
 * The boolean only triggers an emission; the planner read at that moment is forwarded, and nothing
 * is emitted while it is null.
 */
package fr.selberex.android.fragment.journey

import fr.selberex.android.model.JourneyPlannerModel
import kotlinx.coroutines.flow.FlowCollector

class JourneyViewModelBindMapNotNullPlannerCollector(
    private val collector: FlowCollector<JourneyPlannerModel>,
    private val viewModel: JourneyViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.journeyPlanner?.let { collector.emit(it) }
    }
}
