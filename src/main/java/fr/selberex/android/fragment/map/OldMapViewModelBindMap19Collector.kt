/*
 * Measures each incoming position against the model's latest known point and forwards the result
 * downstream.
 */
package fr.selberex.android.fragment.map

import fr.selberex.common.model.SelberexLatLng
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap19Collector(
    private val collector: FlowCollector<Float?>,
    private val model: fr.selberex.android.fragment.map.OldMapViewModel,
) : FlowCollector<SelberexLatLng> {
    /**
     * The reference point is read again at every emission; when latestLatLng returns null, no
     * distance is computed and null is emitted instead.
     */
    override suspend fun emit(
        value: SelberexLatLng,
    ) = collector.emit(
        value = (fr.selberex.android.fragment.map.OldMapViewModel.latLngSource(model).latestLatLng()?.let { previous ->
        geo.DistanceUtils.distance(
            location1 = previous,
            location2 = value,
        )
    }),
    )
}
