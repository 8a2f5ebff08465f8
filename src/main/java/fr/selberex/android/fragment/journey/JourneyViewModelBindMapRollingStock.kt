/*
 * Maps selected rolling stock lists to the view model's planner: each collection wraps the
 * upstream in a collector that adjusts the list, stores it on the planner and emits that planner,
 * possibly null.
 */
package fr.selberex.android.fragment.journey

import fr.selberex.android.model.JourneyPlannerModel
import fr.selberex.android.model.RollingStockMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JourneyViewModelBindMapRollingStock(
    private val upstream: Flow<List<RollingStockMode>>,
    private val viewModel: JourneyViewModel,
) : Flow<JourneyPlannerModel?> {
    override suspend fun collect(collector: FlowCollector<JourneyPlannerModel?>) {
        val mapCollector = JourneyViewModelBindMapRollingStockCollector(collector, viewModel)
        upstream.collect(mapCollector)
    }
}
