/*
 * Passes a point of interest on to the wrapped collector only when its type is chargingPoint, and
 * silently drops every other type.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.POIType
import fr.selberex.android.model.PointOfInterest
import kotlinx.coroutines.flow.FlowCollector

class ChargingPointPoiCollector(private val collector: FlowCollector<PointOfInterest>):FlowCollector<PointOfInterest> {
    override suspend fun emit(value: PointOfInterest) {
        if(value.type == POIType.chargingPoint) collector.emit(value)
    }
}
