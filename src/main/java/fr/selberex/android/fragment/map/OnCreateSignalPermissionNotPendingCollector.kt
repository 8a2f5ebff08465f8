/*
 * Applies the same permission gate to Unit signals: a signal passes only when the fragment has no
 * pending permission and is dropped otherwise.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class OnCreateSignalPermissionNotPendingCollector(
    private val downstream: FlowCollector<Unit>,
    private val fragment: MapFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (!fragment.isPermissionPending) {
            downstream.emit(value)
        }
    }
}
