/*
 * Converts a flow of parkings into a flow of parking cell view models by collecting upstream
 * through BindParkingCellMapCollector, which builds a model for each parking emitted.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.parkingride.ParkingCellViewModel
import fr.selberex.android.rest.Parking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindParkingCellMap(private val upstream: Flow<Parking?>, private val viewModel: MapViewModel) :
    Flow<ParkingCellViewModel?> {
    override suspend fun collect(
        collector: FlowCollector<ParkingCellViewModel?>
    ) {
        upstream.collect(
            BindParkingCellMapCollector(
                collector,
                viewModel
            )
        )
    }
}
