/*
 * Wraps a LatLng flow so that each collection sends upstream positions through a collector, which
 * keeps them only in the home or header map state.
 */
package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelHomeOrHeaderFilter(
    private val upstream: Flow<LatLng>,
    private val viewModel: MapViewModel
) : Flow<LatLng> {
    override suspend fun collect(collector: FlowCollector<LatLng>) {
        upstream.collect(
            MapViewModelHomeOrHeaderFilterCollector(
                collector,
                viewModel
            )
        )
    }
}
