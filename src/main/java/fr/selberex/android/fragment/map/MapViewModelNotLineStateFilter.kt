package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper that routes each upstream value through MapViewModelNotLineStateFilterCollector, sharing
 * this viewModel with it on every collection.
 */
@Suppress("KDocMissingDocumentation")
class MapViewModelNotLineStateFilter(
    private val flow: Flow<Unit>,
    private val viewModel: MapViewModel,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(MapViewModelNotLineStateFilterCollector(collector, viewModel))
    }
}
