/*
 * Forwards each true value to the wrapped collector unchanged and silently drops every false
 * value.
 */
package fr.selberex.android.fragment.hce.hcecard

import kotlinx.coroutines.flow.FlowCollector

private class BindFilter2Collector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
