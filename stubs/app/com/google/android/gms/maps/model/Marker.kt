// Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps): a marker shown by the stand-in
// GoogleMap (made by GoogleMap.addMarker); remove() takes it off that map.
package com.google.android.gms.maps.model

class Marker internal constructor(val id: String, options: MarkerOptions, private val shownOn: MutableCollection<Marker>) {
    val position: LatLng = checkNotNull(options.position) { "Position must be specified" }
    val title: String? = options.title
    val snippet: String? = options.snippet
    private var icon: BitmapDescriptor? = options.icon

    var tag: Any? = null

    fun setIcon(iconDescriptor: BitmapDescriptor?) {
        icon = iconDescriptor
    }

    /** Not in the real API: the icon the map shows for this marker, for tests. */
    fun getIcon(): BitmapDescriptor? = icon

    fun remove() {
        shownOn.remove(this)
    }

    override fun toString(): String = "Marker{id=$id, position=$position, title=$title}"
}
