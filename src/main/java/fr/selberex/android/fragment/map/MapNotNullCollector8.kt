/*
 * On each Unit signal, reads OldMapViewModel's current camera update and forwards it downstream as
 * a CameraState.
 */
package fr.selberex.android.fragment.map

import app.common.LatLngCameraUpdate
import kotlinx.coroutines.flow.FlowCollector

class MapNotNullCollector8(
  private val collector: FlowCollector<CameraState>,
) : FlowCollector<Unit> {
  override suspend fun emit(value: Unit) {
    val cameraUpdate = OldMapViewModel.cameraUpdate()
    // Updates of any other type, or a null conversion, are dropped.
    val cameraState = (cameraUpdate as? LatLngCameraUpdate)?.toCameraState()
    if (cameraState != null) {
      (collector).emit(cameraState)
    }
  }
}
