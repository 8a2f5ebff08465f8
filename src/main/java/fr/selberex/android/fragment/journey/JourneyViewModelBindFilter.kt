/*
 * Wraps a flow of positions so that each collection runs the upstream through a collector that
 * forwards only positions the view model's localisation repository lacks.
 */
package fr.selberex.android.fragment.journey

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JourneyViewModelBindFilter(
    private val upstream: Flow<LatLng>,
    private val viewModel: JourneyViewModel,
) : Flow<LatLng> {
    override suspend fun collect(collector: FlowCollector<LatLng>) {
        val filterCollector = JourneyViewModelBindFilterCollector(collector, viewModel)
        upstream.collect(filterCollector)
    }
}
