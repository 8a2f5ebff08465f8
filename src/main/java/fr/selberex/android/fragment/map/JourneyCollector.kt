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
    // Only a known position inside the network's area goes downstream (the journey from there); the other cases are sent to their own flows.
    override suspend fun emit(value: MarkerModel) {
        // Only the first position value is taken, so the result reflects a single reading at this
        // moment.
        viewModel.localisationRepository.lastKnewPosition.firstOrNull()?.let { location: LatLng ->
            if (!viewModel.localisationRepository.isOutsideArea(location)) {
                collector.emit(
                    value = JourneyPlannerModel(
                        value,
                        location,
                        viewModel.resourcesRepository.getString(
                            R.string.my_position
                        )
                    )
                )
            } else {
                // Outside the area, a model with the marker alone goes to journeyPlannerInputFlow and
                // nothing is emitted downstream.
                viewModel.journeyPlannerInputFlow.emit(value = JourneyPlannerModel(value))
            }
        } ?: viewModel.routeRequestFlow.emit(value = JourneyPlannerModel(value))
    }
}
