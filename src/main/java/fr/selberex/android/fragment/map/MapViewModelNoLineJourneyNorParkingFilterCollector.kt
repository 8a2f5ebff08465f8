/*
 * Forwards a Unit signal unless the map state is LINEMAP, JOURNEY or PARKING. Because this is an
 * exclusion test, every other MapState value lets the signal through.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class MapViewModelNoLineJourneyNorParkingFilterCollector(
    private val downstream: FlowCollector<Unit>,
    private val viewModel: MapViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        when {
            viewModel.mapState.value != MapState.LINEMAP
                    && viewModel.mapState.value != MapState.JOURNEY && viewModel.mapState.value != MapState.PARKING -> {
                downstream.emit(value)
            }
        }
    }
}
