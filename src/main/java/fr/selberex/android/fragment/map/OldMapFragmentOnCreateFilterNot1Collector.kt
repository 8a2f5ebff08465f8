/*
 * Forwards each Unit signal downstream only when fragment.isRefreshBlocked is false, reading the
 * flag again on every emission; blocked signals are discarded, not replayed.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class OldMapFragmentOnCreateFilterNot1Collector(
    private val downstream: FlowCollector<Unit>,
    private val fragment: OldMapFragment,
) : FlowCollector<Unit> {
    override suspend fun emit(
        value: Unit,
    ) {
        if (!fragment.isRefreshBlocked) {
            downstream.emit(value)
        }
    }
}
