package fr.selberex.android.fragment.map

import fr.selberex.android.model.POI
import fr.selberex.android.rest.Parking
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// On each selected POI, switches to the parking flow for that POI.
public class MapViewModelPoiParkingFlatMapLatest(
    private val model: MapViewModel
) {
    suspend fun invoke(collector: FlowCollector<Parking?>, t: POI) {
        val parkingFlow = model.parkingRepository.getParkingForPoi(t)
        // The wrapper turns raw responses for this POI into nullable Parking values before
        // forwarding them all.
        collector.emitAll(MapViewModelFirstParkingMapFlow(parkingFlow))
    }
}
