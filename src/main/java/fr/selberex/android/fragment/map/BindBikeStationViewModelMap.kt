/*
 * Turns a flow of bike stations into a flow of bike-station view models; the per-item conversion
 * happens in BindBikeStationViewModelMapCollector.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.bike.BikeStationViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.android.model.BikeStation

class BindBikeStationViewModelMap(private val upstream: Flow<BikeStation?>, private val viewModel: MapViewModel) :
    Flow<BikeStationViewModel?> {
    override suspend fun collect(
        collector: FlowCollector<BikeStationViewModel?>
    ) {
        // Each collect call subscribes to upstream again, so conversions run once per collector.
        upstream.collect(
            BindBikeStationViewModelMapCollector(
                collector,
                viewModel
            )
        )
    }
}
