// Stand-in for com.google.android.gms.maps.model.PolylineOptions (play-services-maps): the points and style of a
// line; defaults as in the real one (black, 10 px).
package com.google.android.gms.maps.model

class PolylineOptions {
    val points: MutableList<LatLng> = mutableListOf()
    var width = 10f
        private set
    var color = -0x1000000
        private set
    var zIndex = 0f
        private set

    fun add(point: LatLng): PolylineOptions = apply { points.add(point) }

    fun width(width: Float): PolylineOptions = apply { this.width = width }

    fun color(color: Int): PolylineOptions = apply { this.color = color }

    fun zIndex(zIndex: Float): PolylineOptions = apply { this.zIndex = zIndex }
}
