/*
 * Wraps a Unit signal flow so that each collection passes signals through a collector, which
 * forwards them only when there is no journeyResult2 and the map is not in LINEMAP.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelNoJourneyNorLineFilter(
    private val upstream: Flow<Unit>,
    private val viewModel: MapViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(
            MapViewModelNoJourneyNorLineFilterCollector(
                collector,
                viewModel
            )
        )
    }
}
