/*
 * A Flow that wraps each collect of the source with MapDestinationFilterCollector, so downstream
 * receives signals only while the map destination is current.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapDestinationFilterFlow(
    private val source: Flow<Unit>,
    private val fragment: MapFragment
) : Flow<Unit>
{
    override suspend fun collect(collector: FlowCollector<Unit>)
    {
        source.collect(MapDestinationFilterCollector(collector, fragment))
    }
}
