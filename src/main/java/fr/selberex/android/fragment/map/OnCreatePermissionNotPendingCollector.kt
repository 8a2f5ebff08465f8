/*
 * Passes each Unit value downstream only while the fragment has no pending permission. Values seen
 * while a permission is pending are dropped, not queued.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class OnCreatePermissionNotPendingCollector(
    private val downstream: FlowCollector<Unit>,
    private val fragment: MapFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The flag is read again on every emission, so later values pass once the permission is no
        // longer pending.
        if (!fragment.isPermissionPending) {
            downstream.emit(value)
        }
    }
}
