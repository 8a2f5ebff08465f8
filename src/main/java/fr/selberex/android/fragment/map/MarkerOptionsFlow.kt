/*
 * Exposes a marker-list flow as a flow of marker-options lists; each collect re-collects the
 * source through a new converting collector bound to the fragment.
 */
package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MarkerOptionsFlow(
    private val source: Flow<List<MarkerModel>>,
    private val fragment: MapFragment,
) : Flow<List<MarkerOptions>> {
    override suspend fun collect(collector: FlowCollector<List<MarkerOptions>>) {
        source.collect(MarkerOptionsCollector(collector, fragment))
    }
}
