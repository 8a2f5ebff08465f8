/*
 * Passes only null positions, and only while isGpsEnabled() returns false, by routing the source
 * through NullLatLngCollector on each collect; every non-null LatLng is dropped.
 */
package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NullLatLngFilter(
    private val source: Flow<LatLng?>,
    private val model: MapViewModel,
) : Flow<LatLng?> {
    override suspend fun collect(collector: FlowCollector<LatLng?>) {
        source.collect(
            NullLatLngCollector(
                collector = collector,
                model = model,
            )
        )
    }
}
