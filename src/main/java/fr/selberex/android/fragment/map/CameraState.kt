package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.LatLngBounds

/**
 * Zoom, visible area and bearing of the map camera.
 */
data class CameraState(val zoom: Float, val area: LatLngBounds, val bearing: Float)
