/*
 * Wraps a String flow so each collection goes through
 * MapFragmentOnCreateStringDestinationFilterCollector, which forwards strings only while the
 * navigation destination is mapFragment.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFragmentOnCreateStringDestinationFilter(
    private val source: Flow<String>,
    private val fragment: MapFragment,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(MapFragmentOnCreateStringDestinationFilterCollector(collector, fragment))
    }
}
