/*
 * Forwards every point of interest except those typed parc_relais, citiz, velotoulouse or
 * chargingPoint, so citiz and charging point entries never reach this collector's output.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.POIType
import fr.selberex.android.model.PointOfInterest
import kotlinx.coroutines.flow.FlowCollector

class OtherPoiCollector(private val collector: FlowCollector<PointOfInterest>):FlowCollector<PointOfInterest> {
    override suspend fun emit(value: PointOfInterest) {
        if(value.type != POIType.parc_relais && value.type != POIType.citiz && value.type != POIType.velotoulouse && value.type != POIType.chargingPoint) {
            collector.emit(value)
        }
    }
}
