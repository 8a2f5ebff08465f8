/*
 * On each Unit signal, reads the view model's current paymentState and forwards its first entry,
 * emitting nothing when that value is empty.
 */
package fr.selberex.android.fragment.hce.payment

import kotlinx.coroutines.flow.FlowCollector

class MappedNotNullCollector(
    private val collector: FlowCollector<HCEPaymentState>,
    private val model: PaymentHceViewModel
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        model.paymentState.value.firstOrNull()?.let {
            collector.emit(it)
        }
    }
}
