/*
 * Forwards only PaymentUiState.Success values to the wrapped collector and drops every other
 * value, including null.
 */
package fr.selberex.android.screen.distribution.rce.payment

import kotlinx.coroutines.flow.FlowCollector

class SuccessFilterCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is PaymentUiState.Success) collector.emit(value)
    }
}
