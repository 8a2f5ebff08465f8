package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector

class NullLatLngCollector(
    private val collector: FlowCollector<LatLng?>,
    private val model: MapViewModel,
) : FlowCollector<LatLng?> {
    /**
     * A non-null position is dropped even when the repository reports location disabled.
     */
    override suspend fun emit(value: LatLng?) {
        // Only missing positions pass, and only while the repository reports false
        if (value == null && !model.localisationRepository.isGpsEnabled()) {
            collector.emit(value = value)
        }
    }
}
