/*
 * Turns a Unit trigger flow into a flow of navigation targets, wrapping the upstream in a
 * collector that reads the target from the fragment's activity.
 */
package fr.selberex.android.fragment.map

import app.common.MapNavigationTarget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapFragmentOnCreateMapNotNull1(
    private val upstream: Flow<Unit>,
    private val fragment: OldMapFragment,
) : Flow<MapNavigationTarget> {
    override suspend fun collect(collector: FlowCollector<MapNavigationTarget>) {
        upstream.collect(OldMapFragmentOnCreateMapNotNull1Collector(collector, fragment))
    }
}
