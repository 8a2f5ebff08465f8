// Stand-in for com.google.android.gms.maps.model.CircleOptions (play-services-maps): what a circle is made from;
// defaults as in the real one (black 10 px stroke, transparent fill).
package com.google.android.gms.maps.model

class CircleOptions {
    var center: LatLng? = null
        private set
    var radius = 0.0
        private set
    var strokeWidth = 10f
        private set
    var strokeColor = -0x1000000
        private set
    var fillColor = 0
        private set
    var zIndex = 0f
        private set

    fun center(center: LatLng): CircleOptions = apply { this.center = center }

    fun radius(radiusInMeters: Double): CircleOptions = apply { radius = radiusInMeters }

    fun strokeWidth(width: Float): CircleOptions = apply { strokeWidth = width }

    fun strokeColor(color: Int): CircleOptions = apply { strokeColor = color }

    fun fillColor(color: Int): CircleOptions = apply { fillColor = color }

    fun zIndex(zIndex: Float): CircleOptions = apply { this.zIndex = zIndex }
}
