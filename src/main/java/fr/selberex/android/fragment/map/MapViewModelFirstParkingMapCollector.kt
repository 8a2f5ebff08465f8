/*
 * Turns each parking response into one nullable parking: the first entry of a success's list, or
 * else null.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.repository.parking.ParkingResponse
import fr.selberex.android.rest.Parking
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelFirstParkingMapCollector(
    private val collector: FlowCollector<Parking?>
) : FlowCollector<ParkingResponse> {
    /**
     * Every response emits exactly one value, and none is dropped.
     */
    override suspend fun emit(value: ParkingResponse) {
        // Non-success responses cast to null here, so they emit null.
        val parking = value as? ParkingResponse.Success
        val list = parking?.parkingList
        collector.emit(if (list != null) {
            // An empty list yields null too.
            list.firstOrNull()
        } else {
            null
        })
    }
}
