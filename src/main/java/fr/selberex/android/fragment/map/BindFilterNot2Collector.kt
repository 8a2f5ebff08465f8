/*
 * Gates Unit events: each emit reads mapsViewModel.searchState afresh and forwards the event only
 * if it is not empty.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class BindFilterNot2Collector(
    private val downstream: FlowCollector<Unit>,
    private val mapsViewModel: OldMapViewModel
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        if (!mapsViewModel.searchState.isEmpty()) {
            downstream.emit(value)
        }
    }
}
