package fr.selberex.android.screen.map

import fr.selberex.android.model.map.MapItem
import fr.selberex.common.model.SelberexLatLng
import geo.DistanceUtils

// Orders map items by distance to the pair's point; items without a position give a null distance
class DistanceComparatorA(private val pair: Pair<SelberexLatLng, *>) : Comparator<MapItem> {
    override fun compare(o1: MapItem, o2: MapItem): Int {
        val distanceA = o1.latLng?.let { DistanceUtils.distanceBetween(pair.first, it) }
        val distanceB = o2.latLng?.let { DistanceUtils.distanceBetween(pair.first, it) }
        // compareValues sorts null first, so items without a position come before every located
        // item; two nulls compare equal.
        return compareValues(distanceA, distanceB)
    }
}
