/*
 * Narrows a flow of map selections to its Stop selections; each collection wraps the upstream in a
 * collector that filters by type.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.map.MapViewModel.MapSelection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapFragmentOnCreateMapNotNull10(
    private val upstream: Flow<MapSelection>,
) : Flow<MapSelection.Stop> {
    override suspend fun collect(collector: FlowCollector<MapSelection.Stop>) {
        upstream.collect(OldMapFragmentOnCreateMapNotNull10Collector(collector))
    }
}
