/*
 * Wraps a String flow so each collection routes values through
 * MapViewModelMarkersVisibleFilterNotCollector, which passes them on only while the view model's
 * isMarkersVisible is false.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("KDocMissingDocumentation")
class MapViewModelMarkersVisibleFilterNot(
    private val flow: Flow<String>,
    private val viewModel: MapViewModel,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(MapViewModelMarkersVisibleFilterNotCollector(collector, viewModel))
    }
}
