/*
 * Wraps each parking in a new ParkingCellViewModel built with MapViewModel's favorite, POI and
 * localisation repositories, and emits it.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.parkingride.ParkingCellViewModel
import fr.selberex.android.rest.Parking
import kotlinx.coroutines.flow.FlowCollector

class BindParkingCellMapCollector(private val downstream: FlowCollector<ParkingCellViewModel?>, private val viewModel: MapViewModel) :
    FlowCollector<Parking?> {
    override suspend fun emit(value: Parking?) {
        // A null parking is not filtered out; it still yields a model.
        downstream.emit(
            ParkingCellViewModel(
                viewModel.favoriteRepository,
                value,
                viewModel.poiRepository,
                viewModel.localisationRepository
            )
        )
    }
}
