/*
 * Forwards a Unit event only when searchState is not empty at emit time, the same gate as
 * BindFilterNot2Collector.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class BindFilterNot4Collector(
    private val downstream: FlowCollector<Unit>,
    private val mapsViewModel: OldMapViewModel
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        if (!mapsViewModel.searchState.isEmpty()) {
            downstream.emit(value)
        }
    }
}
