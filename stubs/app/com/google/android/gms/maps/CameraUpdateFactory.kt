// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (play-services-maps): the camera moves the app
// uses; bounds are fitted in Web Mercator like the real map (see Projection).
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLng(latLng: LatLng): CameraUpdate =
        CameraUpdate { current, _, _, _ -> CameraPosition(latLng, current.zoom, current.tilt, current.bearing) }

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate =
        CameraUpdate { current, _, _, _ -> CameraPosition(latLng, zoom, current.tilt, current.bearing) }

    @JvmStatic
    fun newCameraPosition(cameraPosition: CameraPosition): CameraUpdate =
        CameraUpdate { _, _, _, _ -> cameraPosition }

    /** Fits the bounds in the map view less the padding; the view must have been laid out, as with the real map. */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate =
        CameraUpdate { _, width, height, density ->
            check(width > 0 && height > 0) {
                "Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. Most likely, layout has not yet " +
                    "occured for the map view. Either wait until layout has occurred or use " +
                    "newLatLngBounds(LatLngBounds, int, int, int) which allows you to specify the map's dimensions."
            }
            Projection.fit(bounds, width, height, padding, density)
        }

    /** Fits the bounds in a width x height box (pixels) less the padding, centred on the map. */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int): CameraUpdate =
        CameraUpdate { _, _, _, density -> Projection.fit(bounds, width, height, padding, density) }
}
