/*
 * Forwards each upstream value only while the view model's active state reports not active, the
 * opposite test to the active filter.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class InactiveFilterCollector(private val downstream: FlowCollector<Any?>, private val viewModel: OldMapViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (!viewModel.activeState.isActive()) {
            downstream.emit(value)
        }
    }
}
