/*
 * Copies the six planner settings from the journey repository's last planner onto each incoming
 * model, then emits that same model downstream.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.JourneyPlannerModel
import kotlinx.coroutines.flow.FlowCollector

class BindLastPlannerSettingsMapCollector(private val downstream: FlowCollector<JourneyPlannerModel?>, private val viewModel: MapViewModel) :
    FlowCollector<JourneyPlannerModel?> {
    override suspend fun emit(value: JourneyPlannerModel?) {
        // Models are changed in place, not copied; a null model, or no saved planner, passes
        // through unchanged.
        if (value != null) viewModel.journeyRepository.lastJourneyPlanner?.let { lastJourney ->
            value.airportSelected = lastJourney.airportSelected
            value.journeyRepresent = lastJourney.journeyRepresent
            value.preference = lastJourney.preference
            value.roadMode = lastJourney.roadMode
            value.rollingStockList = lastJourney.rollingStockList
            value.data_freshness = lastJourney.data_freshness
        }
        downstream.emit(value)
    }
}
