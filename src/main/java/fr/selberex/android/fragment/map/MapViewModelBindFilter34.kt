/*
 * Wraps a Unit flow so that each collection passes the upstream values through a new
 * MapViewModelBindFilter34Collector, which holds the downstream collector and the view model.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("KDocMissingDocumentation")
class MapViewModelBindFilter34(
    private val flow: Flow<Unit>,
    private val viewModel: MapViewModel,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(MapViewModelBindFilter34Collector(collector, viewModel))
    }
}
