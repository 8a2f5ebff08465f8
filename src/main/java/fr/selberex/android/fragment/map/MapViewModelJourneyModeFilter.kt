/*
 * Wraps a Unit flow so each collection passes values through
 * MapViewModelJourneyModeFilterCollector, which lets them through only while the view model's
 * isJourneyMode is true.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("KDocMissingDocumentation")
class MapViewModelJourneyModeFilter(
    private val flow: Flow<Unit>,
    private val viewModel: MapViewModel,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(MapViewModelJourneyModeFilterCollector(collector, viewModel))
    }
}
