/*
 * Wraps a Unit flow so that every collection sends its values through the permission-pending
 * filter. The check runs for each value, not once when collection starts.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnCreatePermissionNotPendingFlow(
    private val source: Flow<Unit>,
    private val fragment: MapFragment
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(OnCreatePermissionNotPendingCollector(collector, fragment))
    }
}
