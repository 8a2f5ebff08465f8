/*
 * Builds one new BikeStationViewModel for each upstream station from MapViewModel's favorite,
 * localisation and POI repositories, and forwards it downstream.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.bike.BikeStationViewModel
import fr.selberex.android.model.BikeStation
import kotlinx.coroutines.flow.FlowCollector

class BindBikeStationViewModelMapCollector(private val downstream: FlowCollector<BikeStationViewModel?>, private val viewModel: MapViewModel) :
    FlowCollector<BikeStation?> {
    override suspend fun emit(value: BikeStation?) {
        // Upstream must not emit null, because the assertion throws and ends collection; the
        // station's name is also passed as its own argument.
        downstream.emit(
            BikeStationViewModel(
                viewModel.favoriteRepository,
                value!!,
                value.name,
                viewModel.localisationRepository,
                viewModel.poiRepository
            )
        )
    }
}
