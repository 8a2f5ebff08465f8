/*
 * Converts the state's area, zoom and bearing into a LatLngCameraUpdate posted to cameraUpdates.
 */
package fr.selberex.android.fragment.map

import app.common.LatLngCameraUpdate

suspend fun updateCameraState(state: CameraState) {
  OldMapViewModel.cameraUpdates.post(LatLngCameraUpdate(state.area, zoom = state.zoom, bearing = state.bearing))
}
