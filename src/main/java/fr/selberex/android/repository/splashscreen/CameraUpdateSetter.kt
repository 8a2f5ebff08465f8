/*
 * Records the given position as MapViewModel's last camera update at the default zoom level,
 * replacing any previous value, and does not actually suspend.
 */
package fr.selberex.android.repository.splashscreen

import com.google.android.gms.maps.model.LatLng
import fr.selberex.android.fragment.map.MapViewModel
import fr.selberex.android.model.SelberexCameraUpdateLatLng
import fr.selberex.android.utils.Constants

internal object CameraUpdateSetter {
    suspend fun set(latLng: LatLng) {
        MapViewModel.lastCameraUpdate = SelberexCameraUpdateLatLng(
            _latLng = latLng,
            zoom = Constants.defaultZoomLevel
        )
    }
}
