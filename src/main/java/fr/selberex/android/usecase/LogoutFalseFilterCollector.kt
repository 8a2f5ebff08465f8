/*
 * Forwards only false values to the wrapped collector and drops every true one.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.FlowCollector

class LogoutFalseFilterCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any non-Boolean value, null included, makes this cast throw.
        if (!(value as Boolean)) {
            collector.emit(value)
        }
    }
}
