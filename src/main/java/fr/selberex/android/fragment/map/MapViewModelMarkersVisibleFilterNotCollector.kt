/*
 * Passes each string downstream only when viewModel.isMarkersVisible is false at emit time;
 * strings that arrive while markers are visible are dropped, not held back.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

@Suppress("KDocMissingDocumentation")
class MapViewModelMarkersVisibleFilterNotCollector(
    private val downstream: FlowCollector<String>,
    private val viewModel: MapViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (!viewModel.isMarkersVisible) {
            downstream.emit(value)
        }
    }
}
