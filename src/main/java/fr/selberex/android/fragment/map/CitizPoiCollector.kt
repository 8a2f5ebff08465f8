/*
 * Filters points of interest down to those typed citiz, forwarding each match to the wrapped
 * collector and emitting nothing for any other type.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.POIType
import fr.selberex.android.model.PointOfInterest
import kotlinx.coroutines.flow.FlowCollector

class CitizPoiCollector(private val collector: FlowCollector<PointOfInterest>):FlowCollector<PointOfInterest>{
    override suspend fun emit(value: PointOfInterest) {
        if(value.type == POIType.citiz){
            collector.emit(value)
        }
    }
}
