/*
 * Turns a flow of marker item lists into a flow of marker option lists, wrapping the upstream in a
 * converting collector on each collection.
 */
package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapFragmentOnCreateMap1(
    private val upstream: Flow<List<MapMarkerItem>>,
    private val fragment: OldMapFragment,
) : Flow<List<MarkerOptions>> {
    override suspend fun collect(collector: FlowCollector<List<MarkerOptions>>) {
        upstream.collect(OldMapFragmentOnCreateMap1Collector(collector, fragment))
    }
}
