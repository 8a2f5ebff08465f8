package fr.selberex.android.screen.search

import kotlinx.coroutines.flow.FlowCollector

class SpecialFilter1Collector(private val downstream: FlowCollector<Any?>, private val viewModel: SearchViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The check runs on every value as it arrives, so results are dropped while it is false
        // and are not replayed later.
        if (viewModel.shouldEmitResults()) {
            // Only pass the results on while the view model accepts them.
            downstream.emit(value)
        }
    }
}
