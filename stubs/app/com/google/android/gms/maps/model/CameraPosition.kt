// Stand-in for com.google.android.gms.maps.model.CameraPosition (play-services-maps): target, zoom, tilt and
// bearing of the map camera; tilt must be 0..90 and bearing is kept in [0, 360), as in the real one.
package com.google.android.gms.maps.model

class CameraPosition(target: LatLng, zoom: Float, tilt: Float, bearing: Float) {
    @JvmField
    val target: LatLng = target

    @JvmField
    val zoom: Float = zoom

    @JvmField
    val tilt: Float = tilt

    @JvmField
    val bearing: Float = (if (bearing <= 0f) bearing % 360f + 360f else bearing) % 360f

    init {
        require(tilt in 0f..90f) { "Tilt needs to be between 0 and 90 inclusive: $tilt" }
    }

    override fun equals(other: Any?): Boolean =
        other is CameraPosition && target == other.target && zoom.toBits() == other.zoom.toBits() &&
            tilt.toBits() == other.tilt.toBits() && bearing.toBits() == other.bearing.toBits()

    override fun hashCode(): Int = listOf(target, zoom, tilt, bearing).hashCode()

    override fun toString(): String = "CameraPosition{target=$target, zoom=$zoom, tilt=$tilt, bearing=$bearing}"

    class Builder {
        private var target: LatLng? = null
        private var zoom = 0f
        private var bearing = 0f

        fun target(location: LatLng): Builder = apply { target = location }

        fun zoom(zoom: Float): Builder = apply { this.zoom = zoom }

        fun bearing(bearing: Float): Builder = apply { this.bearing = bearing }

        fun build(): CameraPosition =
            CameraPosition(checkNotNull(target) { "camera target must not be null." }, zoom, 0f, bearing)
    }
}
