/*
 * Wraps a Unit flow so that each collection passes the upstream signals through a collector that
 * drops them while fragment.isRefreshBlocked is true.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapFragmentOnCreateFilterNot1(
    private val upstream: Flow<Unit>,
    private val fragment: OldMapFragment,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(OldMapFragmentOnCreateFilterNot1Collector(collector, fragment))
    }
}
