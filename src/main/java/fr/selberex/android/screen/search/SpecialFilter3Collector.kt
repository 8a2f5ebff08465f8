package fr.selberex.android.screen.search

import kotlinx.coroutines.flow.FlowCollector

class SpecialFilter3Collector(private val downstream: FlowCollector<Any?>, private val viewModel: SearchViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The mode is read when each value arrives, not when collection starts.
        if (viewModel.isSearchingStops()) {
            // Only pass the value on while searching for stops.
            downstream.emit(value)
        }
    }
}
