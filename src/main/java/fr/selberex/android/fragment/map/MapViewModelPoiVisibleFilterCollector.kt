/*
 * Forwards each Unit signal downstream only if viewModel.isPoiVisible is true when it is emitted;
 * signals that arrive otherwise are discarded, not queued.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

@Suppress("KDocMissingDocumentation")
class MapViewModelPoiVisibleFilterCollector(
    private val downstream: FlowCollector<Unit>,
    private val viewModel: MapViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (viewModel.isPoiVisible) {
            downstream.emit(value)
        }
    }
}
