/*
 * Exposes journey routing as a flow: collecting it collects the marker upstream through
 * JourneyCollector, so only outside-area cases reach this collector while the other cases go to
 * view-model flows.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.JourneyPlannerModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class JourneyFlow(
    private val upstream: Flow<MarkerModel>,
    private val viewModel: MapViewModel
) : Flow<JourneyPlannerModel> {
    override suspend fun collect(collector: FlowCollector<JourneyPlannerModel>) {
        upstream.collect(
            JourneyCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }
}
