/*
 * Wraps a Boolean flow so each collection goes through MapFragmentOnCreateTrueFilterCollector,
 * letting only true values reach the collector.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFragmentOnCreateTrueFilter(
    private val source: Flow<Boolean>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(MapFragmentOnCreateTrueFilterCollector(collector))
    }
}
