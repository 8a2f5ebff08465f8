/*
 * Wraps a string flow so that each collection sends upstream values through a collector, which
 * passes them only while the view model has no nearby markers.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelNoNearbyMarkersFilter(
    private val upstream: Flow<String>,
    private val viewModel: MapViewModel
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            MapViewModelNoNearbyMarkersFilterCollector(
                collector,
                viewModel
            )
        )
    }
}
