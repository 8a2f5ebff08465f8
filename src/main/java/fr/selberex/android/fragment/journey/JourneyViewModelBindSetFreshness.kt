/*
 * Turns a boolean flow into planner updates: each collection wraps the upstream in a collector
 * that sets the planner's data freshness from the boolean and remote configuration.
 */
package fr.selberex.android.fragment.journey

import fr.selberex.android.model.JourneyPlannerModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JourneyViewModelBindSetFreshness(
    private val upstream: Flow<Boolean>,
    private val viewModel: JourneyViewModel,
) : Flow<JourneyPlannerModel?> {
    override suspend fun collect(collector: FlowCollector<JourneyPlannerModel?>) {
        val freshnessCollector = JourneyViewModelBindSetFreshnessCollector(collector, viewModel)
        upstream.collect(freshnessCollector)
    }
}
