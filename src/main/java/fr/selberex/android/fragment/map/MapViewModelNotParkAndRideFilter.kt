/*
 * Wraps a POI flow so that collecting it yields every upstream POI except those whose type is
 * parc_relais.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.POI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelNotParkAndRideFilter(
    private val upstream: Flow<POI>
) : Flow<POI> {
    override suspend fun collect(collector: FlowCollector<POI>) {
        upstream.collect(MapViewModelNotParkAndRideFilterCollector(collector))
    }
}
