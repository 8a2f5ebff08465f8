/*
 * Forwards each upstream value to the wrapped collector only while the view model's active state
 * reports active at emission time.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class ActiveFilterCollector(private val downstream: FlowCollector<Any?>, private val viewModel: OldMapViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (viewModel.activeState.isActive()) {
            downstream.emit(value)
        }
    }
}
