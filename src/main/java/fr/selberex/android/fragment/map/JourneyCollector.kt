/*
 * Routes each departure marker by the device's last known position. A position outside the area
 * yields a full planner model with "my position" as arrival; otherwise a departure-only model goes
 * to one of two view-model flows.
 */
package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.LatLng
import fr.selberex.android.R
import fr.selberex.android.model.JourneyPlannerModel
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.FlowCollector

internal class JourneyCollector(
    private val collector: FlowCollector<JourneyPlannerModel>,
    private val viewModel: MapViewModel
) : FlowCollector<MarkerModel> {
    // Only a known position outside the bounds check goes downstream; the other cases are sent to their own flows.
    override suspend fun emit(value: MarkerModel) {
        // firstOrNull takes a single value from the position flow, and only a null result reaches
        // the elvis branch because the let block itself returns Unit.
        viewModel.localisationRepository.lastKnewPosition.firstOrNull()?.let { location: LatLng ->
            if (viewModel.localisationRepository.isOutsideArea(location)) {
                collector.emit(
                    value = JourneyPlannerModel(
                        departure = value,
                        arrival = location,
                        arrivalLabel = viewModel.resourcesRepository.getString(
                            R.string.my_position
                        )
                    )
                )
            } else {
                viewModel.journeyPlannerInputFlow.emit(value = JourneyPlannerModel(departure = value))
            }
        } ?: viewModel.routeRequestFlow.emit(value = JourneyPlannerModel(departure = value))
    }
}
