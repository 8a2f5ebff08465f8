/*
 * Given a Payment, forwards every value of the view model's paymentService.paymentFlow to the
 * collector and suspends until that flow completes.
 */
package fr.selberex.android.screen.distribution.rce.payment

import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.Payment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Transform for flatMapLatest in onUrlChange
class PaymentFlatMapLambda(
    private val model: RCEPaymentViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        payment: Payment,
    ) {
        collector.emitAll(model.paymentService.paymentFlow(payment))
    }
}
