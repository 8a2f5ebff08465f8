/*
 * Wraps every parking received in a fresh ParkingCellViewModel and emits it downstream. Each cell
 * is built from the MapViewModel's favorite, POI and localisation repositories.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.parkingride.ParkingCellViewModel
import fr.selberex.android.rest.Parking
import kotlinx.coroutines.flow.FlowCollector

class BindInlinedMap18Collector(private val downstream: FlowCollector<ParkingCellViewModel?>, private val viewModel: MapViewModel) :
    FlowCollector<Parking?> {
    override suspend fun emit(value: Parking?) {
        // Null parkings are wrapped and emitted too, keeping a one-to-one match between upstream
        // values and emitted cells.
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
