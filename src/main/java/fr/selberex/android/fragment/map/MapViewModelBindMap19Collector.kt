/*
 * Builds one BikeStationViewModel per incoming station and forwards it downstream, wiring in the
 * favourite, localisation and POI repositories held by MapViewModel.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.bike.BikeStationViewModel
import fr.selberex.android.model.BikeStation
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelBindMap19Collector(private val downstream: FlowCollector<BikeStationViewModel>, private val viewModel: MapViewModel) : FlowCollector<BikeStation> {
    /**
     * The station's name doubles as its id, so two stations with the same name get the same
     * bikeStationId.
     */
    override suspend fun emit(value: BikeStation) = downstream.emit(BikeStationViewModel(
            favoriteRepository = viewModel.favoriteRepository,
            bikeStation = value,
            bikeStationId = value.name,
            localizationRepository = viewModel.localisationRepository,
            poiRepository = viewModel.poiRepository
        ))
}
