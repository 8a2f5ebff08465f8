/*
 * Forwards a Unit signal only when mapState.value equals MapState.PARKING as the signal arrives;
 * signals dropped in another state are not replayed after the state changes.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

@Suppress("KDocMissingDocumentation")
class MapViewModelParkingStateFilterCollector(
    private val downstream: FlowCollector<Unit>,
    private val viewModel: MapViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (viewModel.mapState.value == MapState.PARKING) {
            downstream.emit(value)
        }
    }
}
