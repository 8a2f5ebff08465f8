// Stand-in for com.google.android.gms.maps.model.PolygonOptions (play-services-maps): the outline points and
// style of an area; defaults as in the real one (black stroke).
package com.google.android.gms.maps.model

class PolygonOptions {
    val points: MutableList<LatLng> = mutableListOf()
    var strokeColor = -0x1000000
        private set
    var zIndex = 0f
        private set

    fun add(point: LatLng): PolygonOptions = apply { points.add(point) }

    fun strokeColor(color: Int): PolygonOptions = apply { strokeColor = color }

    fun zIndex(zIndex: Float): PolygonOptions = apply { this.zIndex = zIndex }
}
