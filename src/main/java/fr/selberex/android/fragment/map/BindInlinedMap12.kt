/*
 * Wraps a flow of journey planner models as a marker flow. Each collect call subscribes to the
 * upstream and passes every value to a BindInlinedMap12Collector, which holds the downstream
 * collector and the view model.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindInlinedMap12(private val upstream: Flow<JourneyPlannerModel?>, private val viewModel: MapViewModel) :
    Flow<MarkerModel?> {
    override suspend fun collect(
        collector: FlowCollector<MarkerModel?>
    ) {
        upstream.collect(
            BindInlinedMap12Collector(
                collector,
                viewModel
            )
        )
    }
}
