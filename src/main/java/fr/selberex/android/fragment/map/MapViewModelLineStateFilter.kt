/*
 * Wraps a string flow so that each collection sends upstream values through a collector, which
 * lets them pass only while the map is in the LINEMAP state.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelLineStateFilter(
    private val upstream: Flow<String>,
    private val viewModel: MapViewModel
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            MapViewModelLineStateFilterCollector(
                collector,
                viewModel
            )
        )
    }
}
