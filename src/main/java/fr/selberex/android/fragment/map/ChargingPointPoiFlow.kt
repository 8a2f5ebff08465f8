/*
 * Wraps an upstream flow so that each collect call collects the upstream again through a
 * ChargingPointPoiCollector, and only charging points reach the caller.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.PointOfInterest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChargingPointPoiFlow(private val upstream:Flow<PointOfInterest>):Flow<PointOfInterest> {
    override suspend fun collect(collector: FlowCollector<PointOfInterest>) {
        upstream.collect(ChargingPointPoiCollector(collector))
    }
}
