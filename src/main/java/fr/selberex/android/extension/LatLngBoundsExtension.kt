package fr.selberex.android.extension

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Extension function to add some margin to the top of a [LatLngBounds] relatively to the [northeast] component.
 * In other words, to extend the initial [northeast] relatively to the [southwest] point.
 *
 * == Usage ==
 * val myBounds = getBounds(myList)
 *
 * val updatedBounds = myBounds.addTopMargin(1.5f) //extends to the top the northeast point with a 1.5 latitude ratio relatively to the southwest point.
 */
fun LatLngBounds.addTopMargin(relativeMargin: Float): LatLngBounds {
    // With southwest 43.5, northeast 43.6 and a margin of 1.5, the new northeast is 43.65. A
    // margin of 1 leaves the bounds unchanged and below 1 shrinks them.
    val distance = northeast.latitude - southwest.latitude
    val newNorthEast = LatLng(northeast.latitude + distance * (relativeMargin - 1.0), northeast.longitude)
    return LatLngBounds(southwest, newNorthEast)
}
