/*
 * Builds a Google Maps camera update that fits the given LatLngBounds with fixed padding, and
 * sizes the fit to explicit screen dimensions when they are known. It never supplies a CameraInfo.
 */
package fr.selberex.android.model

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import fr.selberex.android.fragment.map.CameraInfo

data class SelberexCameraUpdateBounds(
    val bounds: LatLngBounds,
    val screenInfo: ScreenInfo?,
    override val withAnimation: Boolean = true
) : SelberexCameraUpdateInterface {

    companion object {
        private const val CAMERA_PADDING = 60
    }

    data class ScreenInfo(val width: Int, val height: Int)

    /**
     * With ScreenInfo, the fit uses that width and height in pixels. Without it, the map view's
     * own size is used. Either way, 60 pixels of padding are kept on each side.
     */
    override val cameraUpdate: CameraUpdate
        get() = screenInfo?.let {
            CameraUpdateFactory.newLatLngBounds(
                bounds,
                it.width, it.height,
                CAMERA_PADDING
            )
        } ?: CameraUpdateFactory.newLatLngBounds(
            bounds,
            CAMERA_PADDING)

    override val cameraInfo: CameraInfo?
        get() = null
}
