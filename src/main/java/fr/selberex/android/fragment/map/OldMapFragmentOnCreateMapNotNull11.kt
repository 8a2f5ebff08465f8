/*
 * Narrows a flow of map selections to its Line selections; each collection wraps the upstream in a
 * collector that filters by type.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.map.MapViewModel.MapSelection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapFragmentOnCreateMapNotNull11(
    private val upstream: Flow<MapSelection>,
) : Flow<MapSelection.Line> {
    override suspend fun collect(collector: FlowCollector<MapSelection.Line>) {
        upstream.collect(OldMapFragmentOnCreateMapNotNull11Collector(collector))
    }
}
