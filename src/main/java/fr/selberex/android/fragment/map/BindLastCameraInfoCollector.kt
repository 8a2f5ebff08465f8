/*
 * On each Unit signal, re-emits the camera info held in the lastCameraUpdate shared on
 * MapViewModel's companion, only when it is a lat-lng update with non-null info.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.SelberexCameraUpdateLatLng
import kotlinx.coroutines.flow.FlowCollector

class BindLastCameraInfoCollector(private val collector: FlowCollector<CameraInfo>) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        (MapViewModel.lastCameraUpdate as? SelberexCameraUpdateLatLng)?.cameraInfo?.let { collector.emit(it) }
    }
}
