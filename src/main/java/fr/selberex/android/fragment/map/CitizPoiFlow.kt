/*
 * Each collect call re-collects the upstream through a CitizPoiCollector, so downstream collectors
 * receive only citiz points of interest.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.PointOfInterest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CitizPoiFlow(private val upstream:Flow<PointOfInterest>):Flow<PointOfInterest>{
    override suspend fun collect(collector: FlowCollector<PointOfInterest>) {
        upstream.collect(CitizPoiCollector(collector))
    }

}
