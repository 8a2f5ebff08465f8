// Stand-in for com.google.android.gms.maps.model.LatLngBounds (play-services-maps): a latitude/longitude
// rectangle that may cross the 180th meridian (southwest.longitude > northeast.longitude), as the real one.
package com.google.android.gms.maps.model

class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {
    init {
        require(northeast.latitude >= southwest.latitude) {
            "southern latitude exceeds northern latitude (${southwest.latitude} > ${northeast.latitude})"
        }
    }

    val center: LatLng
        get() {
            val west = southwest.longitude
            val east = northeast.longitude
            val lng = if (west <= east) (east + west) / 2.0 else (east + 360.0 + west) / 2.0
            return LatLng((southwest.latitude + northeast.latitude) / 2.0, lng)
        }

    fun contains(point: LatLng): Boolean =
        point.latitude >= southwest.latitude && point.latitude <= northeast.latitude &&
            containsLongitude(southwest.longitude, northeast.longitude, point.longitude)

    override fun equals(other: Any?): Boolean =
        other is LatLngBounds && southwest == other.southwest && northeast == other.northeast

    override fun hashCode(): Int = 31 * southwest.hashCode() + northeast.hashCode()

    override fun toString(): String = "LatLngBounds{southwest=$southwest, northeast=$northeast}"

    /** Grows to the smallest bounds holding every included point, going the short way round in longitude. */
    class Builder {
        private var south = Double.POSITIVE_INFINITY
        private var north = Double.NEGATIVE_INFINITY
        private var west = Double.NaN
        private var east = Double.NaN

        fun include(point: LatLng): Builder {
            south = minOf(south, point.latitude)
            north = maxOf(north, point.latitude)
            val lng = point.longitude
            if (west.isNaN()) {
                west = lng
                east = lng
            } else if (!containsLongitude(west, east, lng)) {
                // (west - lng) going west versus (lng - east) going east
                if ((west - lng + 360.0) % 360.0 < (lng - east + 360.0) % 360.0) west = lng else east = lng
            }
            return this
        }

        fun build(): LatLngBounds {
            check(!west.isNaN()) { "no included points" }
            return LatLngBounds(LatLng(south, west), LatLng(north, east))
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()

        private fun containsLongitude(west: Double, east: Double, lng: Double): Boolean =
            if (west <= east) lng >= west && lng <= east else lng >= west || lng <= east
    }
}
