/*
 * Records the camera's area and zoom in the shared MapViewModel.lastCameraUpdate on each call,
 * replacing the previous value.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.SelberexCameraUpdateLatLng

internal class CameraInfoUpdater {
    suspend operator fun invoke(cameraInfo: CameraInfo) {
        MapViewModel.lastCameraUpdate = SelberexCameraUpdateLatLng(
            area = cameraInfo.area,
            zoom = cameraInfo.zoom
        )
    }
}
