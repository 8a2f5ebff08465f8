/*
 * For a POI, emits into the collector the first station of each successful bike lookup made with
 * its name and description.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.BikeStation
import fr.selberex.android.model.POI
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class BindFlatMapLatest13(private val viewModel: MapViewModel) {
    suspend operator fun invoke(collector: FlowCollector<BikeStation>, it: POI) {
        collector.emitAll(BindFirstBikeStationFlow(viewModel.bikeRepository.getBikeStation(it.name, it.description)))
    }
}
