package fr.selberex.android.fragment.journey

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards a position only if the repository lacks it, so a held position is dropped silently,
 * never queued or retried.
 */
class JourneyViewModelBindFilterCollector(
    private val collector: FlowCollector<LatLng>,
    private val viewModel: JourneyViewModel,
) : FlowCollector<LatLng> {
    override suspend fun emit(value: LatLng) {
        // Only positions the repository does not already hold are passed on
        if (viewModel.localisationRepository.contains(value).not()) {
            collector.emit(value)
        }
    }
}
