package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.LatLngBounds

/**
 * Zoom and visible area of the map camera once it has settled.
 */
data class CameraInfo(val zoom: Float, val area: LatLngBounds)
