/*
 * Wraps an integer flow so each value passes through ViewAvailableIntFilterCollector, reaching the
 * downstream collector only while the map fragment currently has a view.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ViewAvailableIntFilter(
    private val upstream: Flow<Int>,
    private val fragment: MapFragment
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(
            collector = ViewAvailableIntFilterCollector(
                collector = collector,
                fragment = fragment
            )
        )
    }
}
