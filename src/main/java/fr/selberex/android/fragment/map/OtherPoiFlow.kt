/*
 * Each collect call re-collects the upstream through an OtherPoiCollector, which excludes the four
 * listed point-of-interest types.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.PointOfInterest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OtherPoiFlow(private val upstream: Flow<PointOfInterest>) : Flow<PointOfInterest> {
    override suspend fun collect(collector: FlowCollector<PointOfInterest>) {
        upstream.collect(OtherPoiCollector(collector))
    }
}
