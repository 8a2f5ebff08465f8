/*
 * Forwards each upstream value only while the view model's ready state reports ready at the moment
 * the value arrives.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class ReadyFilterCollector(private val downstream: FlowCollector<Any?>, private val viewModel: OldMapViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (viewModel.readyState.isReady()) {
            downstream.emit(value)
        }
    }
}
