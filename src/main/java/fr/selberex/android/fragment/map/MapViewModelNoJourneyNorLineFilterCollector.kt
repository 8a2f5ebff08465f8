/*
 * Lets a Unit signal through only when journeyResult2 is null and the map state is not LINEMAP.
 * Both conditions are checked at each emission.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class MapViewModelNoJourneyNorLineFilterCollector(
    private val downstream: FlowCollector<Unit>,
    private val viewModel: MapViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        when {
            viewModel.journeyResult2 == null && viewModel.mapState.value != MapState.LINEMAP -> {
                downstream.emit(value)
            }
        }
    }
}
