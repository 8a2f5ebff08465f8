/*
 * Forwards every result that is not an accepted payment, either because order information is
 * missing or because its status differs from the payment-accepted value.
 */
package fr.selberex.android.fragment.hce.payment

import eu.zensarel.sdkticketing.types.functionexecution.UpdateStatusOrderReturnedData
import fr.selberex.android.repository.hce.HceRepository
import kotlinx.coroutines.flow.FlowCollector

class PaymentNotAcceptedFilterCollector(
    private val collector: FlowCollector<UpdateStatusOrderReturnedData>
) : FlowCollector<UpdateStatusOrderReturnedData> {
    override suspend fun emit(value: UpdateStatusOrderReturnedData) {
        val orderInformation = value.orderInformation
        // This is the exact negation of the accepted-payment filter's test, so each value passes
        // exactly one of the two filters.
        if (orderInformation == null || orderInformation.pspOrderStatus != HceRepository.PSPOrderStatus.PAYMENT_ACCEPTED.value) {
            collector.emit(value)
        }
    }
}
