/*
 * Forwards each Unit signal downstream only if viewModel.isJourneyMode is true when the signal
 * arrives; the flag is read again for every value.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

@Suppress("KDocMissingDocumentation")
class MapViewModelJourneyModeFilterCollector(
    private val downstream: FlowCollector<Unit>,
    private val viewModel: MapViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (viewModel.isJourneyMode) {
            downstream.emit(value)
        }
    }
}
