/*
 * Forwards a Unit event only when routeState is not empty at emit time, the same gate as
 * BindFilterNot1Collector.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class BindFilterNot3Collector(
    private val downstream: FlowCollector<Unit>,
    private val mapsViewModel: OldMapViewModel
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        if (!mapsViewModel.routeState.isEmpty()) {
            downstream.emit(value)
        }
    }
}
