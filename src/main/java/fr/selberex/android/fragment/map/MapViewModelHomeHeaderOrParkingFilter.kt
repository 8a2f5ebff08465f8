/*
 * Wraps a string flow so that each collection sends upstream values through a fresh collector,
 * which drops them unless the map state allows.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelHomeHeaderOrParkingFilter(
    private val upstream: Flow<String>,
    private val viewModel: MapViewModel
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            MapViewModelHomeHeaderOrParkingFilterCollector(
                collector,
                viewModel
            )
        )
    }
}
