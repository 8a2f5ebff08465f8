/*
 * Describes a camera move that fits a lat/lng bounds box and converts it to a Maps CameraUpdate
 * with fixed padding. Optional screen dimensions choose which factory overload is used. Value
 * equality lets two identical requests compare equal.
 */
package app.common

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.CameraUpdate as MapCameraUpdate

class BoundsCameraUpdate(
    private val bounds: LatLngBounds,
    private val screenInfo: ScreenInfo?,
    override val withAnimation: Boolean = true,
) : CameraUpdate {
    /**
     * With ScreenInfo, its width and height are passed explicitly. Without it, the overload that
     * relies on the map view's own size is used.
     */
    override fun toCameraUpdate(): MapCameraUpdate =
        screenInfo
            ?.let { CameraUpdateFactory.newLatLngBounds(bounds, it.width, it.height, PADDING) }
            ?: CameraUpdateFactory.newLatLngBounds(bounds, PADDING)

    companion object {
        // Padding in pixels kept between the bounds and the view edges, applied in both overloads.
        private const val PADDING = 60
    }

    /**
     * Holds the target width and height. Equality and hashing use only these two ints.
     */
    class ScreenInfo(val width: Int, val height: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScreenInfo) return false

            if (width != other.width) return false
            if (height != other.height) return false

            return true
        }

        override fun hashCode(): Int {
            var result = width
            result = 31 * result + height
            return result
        }

        override fun toString(): String = "ScreenInfo(width=$width, height=$height)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoundsCameraUpdate) return false

        if (bounds != other.bounds) return false
        if (screenInfo != other.screenInfo) return false
        if (withAnimation != other.withAnimation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bounds.hashCode()
        // A null screenInfo hashes as 0, which stays consistent with equals treating two null
        // values as equal.
        result = 31 * result + (screenInfo?.hashCode() ?: 0)
        result = 31 * result + withAnimation.hashCode()
        return result
    }

    override fun toString(): String =
        "SelberexCameraUpdateBounds(bounds=$bounds, screenInfo=$screenInfo, withAnimation=$withAnimation)"
}
