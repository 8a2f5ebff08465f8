/*
 * Forwards each upstream value only while the view model's enabled state reports enabled at the
 * moment the value arrives.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class EnabledFilterCollector(private val downstream: FlowCollector<Any?>, private val viewModel: OldMapViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (viewModel.enabledState.isEnabled()) {
            downstream.emit(value)
        }
    }
}
