/*
 * Wraps a Unit signal flow so that each collection passes signals through a collector, which drops
 * them in the LINEMAP, JOURNEY and PARKING map states.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelNoLineJourneyNorParkingFilter(
    private val upstream: Flow<Unit>,
    private val viewModel: MapViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(
            MapViewModelNoLineJourneyNorParkingFilterCollector(
                collector,
                viewModel
            )
        )
    }
}
