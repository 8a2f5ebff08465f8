/*
 * Maps a flow of bike stations to a flow of BikeStationViewModel; each collect subscribes to the
 * upstream afresh through a new collector that shares the given MapViewModel.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.bike.BikeStationViewModel
import fr.selberex.android.model.BikeStation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelBindMap19(private val upstream: Flow<BikeStation>, private val viewModel: MapViewModel) : Flow<BikeStationViewModel> {
    override suspend fun collect(collector: FlowCollector<BikeStationViewModel>) {
        upstream.collect(MapViewModelBindMap19Collector(collector, viewModel))
    }
}
