/*
 * Each list updates the shared planner in place and then emits it, so the same planner object goes
 * downstream every time.
 */
package fr.selberex.android.fragment.journey

import fr.selberex.android.model.JourneyPlannerModel
import fr.selberex.android.model.RollingStockMode
import kotlinx.coroutines.flow.FlowCollector

class JourneyViewModelBindMapRollingStockCollector(
    private val collector: FlowCollector<JourneyPlannerModel?>,
    private val viewModel: JourneyViewModel,
) : FlowCollector<List<RollingStockMode>> {

    override suspend fun emit(value: List<RollingStockMode>) {
        // Copy so the caller's list is left as it is.
        val mutableList = value.toMutableList()
        // Bus selection also brings in on-demand, shuttle and Lineo services
        if (mutableList.contains(RollingStockMode.Bus)) {
            mutableList.add(RollingStockMode.TAD)
            mutableList.add(RollingStockMode.Shuttle)
            mutableList.add(RollingStockMode.Lineo)
        } else {
            // Without Bus, one occurrence of each dependent mode is removed and the planner's
            // airport selection is cleared; for example [Tram, TAD] becomes [Tram].
            mutableList.remove(RollingStockMode.TAD)
            mutableList.remove(RollingStockMode.Shuttle)
            mutableList.remove(RollingStockMode.Lineo)
            viewModel.journeyPlanner?.airportSelected = false
        }
        val journeyPlanner = viewModel.journeyPlanner
        // distinct drops duplicates from the additions, so [Bus, TAD] becomes [Bus, TAD, Shuttle,
        // Lineo].
        journeyPlanner?.rollingStockList = mutableList.distinct()
        collector.emit(journeyPlanner)
    }
}
