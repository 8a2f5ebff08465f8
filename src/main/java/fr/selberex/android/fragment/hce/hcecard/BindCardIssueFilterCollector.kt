package fr.selberex.android.fragment.hce.hcecard

import kotlinx.coroutines.flow.FlowCollector

/**
 * Same rule as BindTrueFilterCollector: only true reaches the wrapped collector, and false is
 * swallowed.
 */
private class BindCardIssueFilterCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
