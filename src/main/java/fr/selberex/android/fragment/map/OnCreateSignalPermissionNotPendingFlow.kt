/*
 * Wraps a Unit signal flow so that collecting it collects the source through the signal permission
 * filter, leaving the source's own emissions untouched.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnCreateSignalPermissionNotPendingFlow(
    private val source: Flow<Unit>,
    private val fragment: MapFragment
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(OnCreateSignalPermissionNotPendingCollector(collector, fragment))
    }
}
