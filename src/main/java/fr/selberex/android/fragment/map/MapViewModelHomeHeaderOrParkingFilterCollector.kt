/*
 * Passes strings on only while the map state is HOME, HEADER or PARKING, and drops the rest.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class MapViewModelHomeHeaderOrParkingFilterCollector(
    private val downstream: FlowCollector<String>,
    private val viewModel: MapViewModel
) : FlowCollector<String> {
    /**
     * The state is read again on every emission, not fixed when collection starts.
     */
    override suspend fun emit(value: String) {
        when {
            viewModel.mapState.value == MapState.HOME
                    || viewModel.mapState.value == MapState.HEADER || viewModel.mapState.value == MapState.PARKING -> {
                downstream.emit(value)
            }
        }
    }
}
