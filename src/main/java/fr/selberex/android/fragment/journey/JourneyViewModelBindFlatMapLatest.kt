/*
 * Runs a journey search for one planner and forwards every value of the repository's result flow
 * into the given collector, suspending until that flow completes.
 */
package fr.selberex.android.fragment.journey

import fr.selberex.android.model.JourneyPlannerModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class JourneyViewModelBindFlatMapLatest(
    private val viewModel: JourneyViewModel,
) {
    suspend fun invoke(collector: FlowCollector<Any?>, journeyPlanner: JourneyPlannerModel) {
        val searchJourney = viewModel.journeyRepository.searchJourney(journeyPlanner)
        collector.emitAll(searchJourney)
    }
}
