/*
 * Describes a camera move to a point. The target is the area's center when an area is set, else
 * the given position, else the Capitole. Zoom and bearing are optional. cameraUpdate picks the
 * narrowest CameraUpdateFactory call that covers the fields present. cameraInfo reports the zoom
 * and area only when both are known.
 */
package fr.selberex.android.model

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import fr.selberex.android.fragment.map.CameraInfo
import fr.selberex.android.fragment.map.MapViewModel
import fr.selberex.android.utils.Constants

data class SelberexCameraUpdateLatLng(
    val area: LatLngBounds? = null,
    private val _latLng: LatLng? = null,
    val zoom: Float? = null,
    val bearing: Float? = null,
    override val withAnimation: Boolean = true,
) : SelberexCameraUpdateInterface {

    companion object {
        /**
         * Shared default: Constants.defaultZoomLevel on CAPITOL_POSITION, with no area or bearing,
         * animated.
         */
        private val DEFAULT = SelberexCameraUpdateLatLng(
            zoom = Constants.defaultZoomLevel,
            _latLng = MapViewModel.CAPITOL_POSITION
        )

        val capitol: SelberexCameraUpdateLatLng
            get() = DEFAULT
    }

    // Center of the area if any, else the given position, else the Capitole
    val latLng: LatLng
        get() = this.area?.center ?: this._latLng ?: MapViewModel.CAPITOL_POSITION

    /**
     * Needs both values. For example, zoom 15 with no area yields null, and so does an area
     * without a zoom.
     */
    override val cameraInfo: CameraInfo?
        get() = if (zoom != null && area != null) {
            CameraInfo(
                zoom = zoom,
                area = area
            )
        } else {
            null
        }

    override val cameraUpdate: CameraUpdate
        get() = if (bearing != null) {
            CameraPosition.Builder().run {
                this.target(latLng)

                this.bearing(bearing)

                zoom?.let { this.zoom(it) }

                CameraUpdateFactory.newCameraPosition(this.build())
            }
        } else {
            // Without a bearing, a zoom gives a move-and-zoom. Otherwise newLatLng moves the
            // camera and keeps the current zoom.
            zoom?.let {
                CameraUpdateFactory.newLatLngZoom(latLng, it)
            } ?: CameraUpdateFactory.newLatLng(latLng)
        }
}
