/*
 * Exposes a parking-response flow as a flow of the first parking in each response, with the
 * mapping done by MapViewModelFirstParkingMapCollector on every collection.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.repository.parking.ParkingResponse
import fr.selberex.android.rest.Parking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MapViewModelFirstParkingMapFlow(
    private val source: Flow<ParkingResponse>
) : Flow<Parking?> {
    public override suspend fun collect(collector: FlowCollector<Parking?>) {
        source.collect(MapViewModelFirstParkingMapCollector(collector))
    }
}
