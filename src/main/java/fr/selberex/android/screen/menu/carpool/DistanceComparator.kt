/*
 * Orders points of interest by distance to one fixed position, nearest first. Through
 * compareValues, a null point or null distance sorts before any number.
 */
package fr.selberex.android.screen.menu.carpool

import fr.selberex.android.model.PointOfInterest
import fr.selberex.common.model.SelberexLatLng

class DistanceComparator(
    private val latLng: SelberexLatLng,
) : Comparator<PointOfInterest> {
    override fun compare(o1: PointOfInterest?, o2: PointOfInterest?): Int {
        return compareValues(o1?.distanceTo(latLng), o2?.distanceTo(latLng))
    }
}
