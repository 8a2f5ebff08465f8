/*
 * Forwards only results whose order information is present and whose payment-service status equals
 * the repository's payment-accepted value. The execution code is not checked here.
 */
package fr.selberex.android.fragment.hce.payment

import eu.zensarel.sdkticketing.types.functionexecution.UpdateStatusOrderReturnedData
import fr.selberex.android.repository.hce.HceRepository
import kotlinx.coroutines.flow.FlowCollector

class PaymentAcceptedFilterCollector(
    private val collector: FlowCollector<UpdateStatusOrderReturnedData>
) : FlowCollector<UpdateStatusOrderReturnedData> {
    override suspend fun emit(value: UpdateStatusOrderReturnedData) {
        val orderInformation = value.orderInformation
        // A null orderInformation fails the first test, so such a result is dropped before the
        // status is ever read.
        if (orderInformation != null && orderInformation.pspOrderStatus == HceRepository.PSPOrderStatus.PAYMENT_ACCEPTED.value) {
            collector.emit(value)
        }
    }
}
