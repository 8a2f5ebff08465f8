/*
 * Passes a flow of journey planner models through BindLastPlannerSettingsMapCollector, which
 * restores the last used planner settings onto each model before it reaches the downstream
 * collector.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.JourneyPlannerModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindLastPlannerSettingsMap(private val upstream: Flow<JourneyPlannerModel?>, private val viewModel: MapViewModel) :
    Flow<JourneyPlannerModel?> {
    override suspend fun collect(
        collector: FlowCollector<JourneyPlannerModel?>
    ) {
        upstream.collect(
            BindLastPlannerSettingsMapCollector(
                collector,
                viewModel
            )
        )
    }
}
