// Stand-in for com.google.android.gms.maps.model.Circle (play-services-maps): a circle shown by the stand-in
// GoogleMap (made by GoogleMap.addCircle); remove() takes it off that map.
package com.google.android.gms.maps.model

class Circle internal constructor(val id: String, options: CircleOptions, private val shownOn: MutableCollection<Circle>) {
    val center: LatLng = checkNotNull(options.center) { "center must not be null." }
    val strokeWidth: Float = options.strokeWidth
    val zIndex: Float = options.zIndex
    var strokeColor: Int = options.strokeColor
    var fillColor: Int = options.fillColor
    private var radius: Double = options.radius

    fun setRadius(radiusInMeters: Double) {
        radius = radiusInMeters
    }

    fun getRadius(): Double = radius

    fun remove() {
        shownOn.remove(this)
    }
}
