/*
 * Forwards a position only while the map state is HOME or HEADER. Positions that arrive in any
 * other state are dropped, not queued.
 */
package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelHomeOrHeaderFilterCollector(
    private val downstream: FlowCollector<LatLng>,
    private val viewModel: MapViewModel
) : FlowCollector<LatLng> {
    override suspend fun emit(value: LatLng) {
        when {
            viewModel.mapState.value == MapState.HOME || viewModel.mapState.value == MapState.HEADER -> {
                downstream.emit(value)
            }
        }
    }
}
