// Stand-in for com.google.android.gms.maps.model.VisibleRegion (play-services-maps): the four corners of the
// map view on the ground and the smallest bounds holding them; made by the stand-in Projection.
package com.google.android.gms.maps.model

class VisibleRegion(
    @JvmField val nearLeft: LatLng,
    @JvmField val nearRight: LatLng,
    @JvmField val farLeft: LatLng,
    @JvmField val farRight: LatLng,
    @JvmField val latLngBounds: LatLngBounds,
) {
    override fun toString(): String =
        "VisibleRegion{nearLeft=$nearLeft, nearRight=$nearRight, farLeft=$farLeft, farRight=$farRight, latLngBounds=$latLngBounds}"
}
