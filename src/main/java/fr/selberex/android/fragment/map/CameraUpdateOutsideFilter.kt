/*
 * Forwards a camera update only when the model's localisation repository reports its latLng as
 * outside the area, silently dropping the rest.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.SelberexCameraUpdateLatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CameraUpdateOutsideFilter(
    private val upstream: Flow<SelberexCameraUpdateLatLng>,
    private val model: MapViewModel
) : Flow<SelberexCameraUpdateLatLng> {
    override suspend fun collect(collector: FlowCollector<SelberexCameraUpdateLatLng>) {
        upstream.collect(object : FlowCollector<SelberexCameraUpdateLatLng> {
            override suspend fun emit(value: SelberexCameraUpdateLatLng) {
                // Each value is checked on its own as it arrives; nothing is buffered, so a
                // dropped update is never replayed later.
                if (model.localisationRepository.isOutsideArea(value.latLng)) {
                    collector.emit(value)
                }
            }
        })
    }
}
