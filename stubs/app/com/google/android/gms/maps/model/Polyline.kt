// Stand-in for com.google.android.gms.maps.model.Polyline (play-services-maps): a line shown by the stand-in
// GoogleMap (made by GoogleMap.addPolyline); remove() takes it off that map.
package com.google.android.gms.maps.model

class Polyline internal constructor(val id: String, options: PolylineOptions, private val shownOn: MutableCollection<Polyline>) {
    val points: List<LatLng> = options.points.toList()
    val color: Int = options.color

    fun remove() {
        shownOn.remove(this)
    }
}
