/*
 * Describes a camera move to a single point, optionally with zoom and bearing, and can also yield
 * a CameraState. The target comes from the area's center first, then the explicit latLng, then the
 * DEFAULT instance's point. toCameraUpdate builds a full CameraPosition when a bearing is set, and
 * otherwise uses a simpler zoom or pan update.
 */
package app.common

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.CameraUpdate as MapCameraUpdate
import app.map.MapDefaults
import fr.selberex.android.fragment.map.CameraState
import fr.selberex.android.fragment.map.OldMapViewModel

class LatLngCameraUpdate(
    private val area: LatLngBounds? = null,
    private val latLng: LatLng? = null,
    private val zoom: Float? = null,
    private val bearing: Float? = null,
    override val withAnimation: Boolean = true,
) : CameraUpdate {
    /**
     * A bearing forces a CameraPosition, since newLatLngZoom and newLatLng carry no bearing. Zoom
     * is set on the builder only when one is given.
     */
    override fun toCameraUpdate(): MapCameraUpdate =
        if (bearing != null) {
            val cameraPosition = CameraPosition.Builder()
                .target(target)
                .apply {
                    bearing(bearing)
                    zoom?.let { zoom(it) }
                }
                .build()
            CameraUpdateFactory.newCameraPosition(cameraPosition)
        } else {
            // Example: zoom 12f with no bearing gives newLatLngZoom(target, 12f). With no zoom
            // either, newLatLng(target) pans and keeps the current zoom.
            zoom?.let { CameraUpdateFactory.newLatLngZoom(target, it) }
                ?: CameraUpdateFactory.newLatLng(target)
        }

    /**
     * Returns null unless zoom, area and bearing are all non-null. A lone latLng never produces a
     * state.
     */
    fun toCameraState(): CameraState? =
        if (zoom != null && area != null && bearing != null) {
            CameraState(zoom, area, bearing)
        } else {
            null
        }

    /**
     * DEFAULT sets latLng, so resolving its own target stops there and never recurses.
     */
    val target: LatLng
        get() = area?.center ?: latLng ?: DEFAULT.target

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LatLngCameraUpdate) return false

        if (area != other.area) return false
        if (latLng != other.latLng) return false
        // Casting to Any? compares the boxed Floats with equals, so NaN matches NaN and 0f differs
        // from -0f, in line with hashCode.
        if (zoom as Any? != other.zoom as Any?) return false
        if (bearing as Any? != other.bearing as Any?) return false
        if (withAnimation != other.withAnimation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = area?.hashCode() ?: 0
        result = 31 * result + (latLng?.hashCode() ?: 0)
        result = 31 * result + (zoom?.hashCode() ?: 0)
        result = 31 * result + (bearing?.hashCode() ?: 0)
        result = 31 * result + withAnimation.hashCode()
        return result
    }

    override fun toString(): String =
        "SelberexCameraUpdateLatLng(area=$area, _latLng=$latLng, zoom=$zoom, bearing=$bearing, withAnimation=$withAnimation)"

    companion object {
        val DEFAULT = LatLngCameraUpdate(
            latLng = LatLng(
                OldMapViewModel.defaultPosition.latitude,
                OldMapViewModel.defaultPosition.longitude,
            ),
            zoom = MapDefaults.DEFAULT_ZOOM,
        )
    }
}
