/*
 * Wraps a downstream collector and passes on only order-status updates whose PSP order status
 * equals the PAYMENT_REFUSED value, silently dropping all others.
 */
package fr.selberex.android.fragment.hce.payment

import eu.zensarel.sdkticketing.types.functionexecution.UpdateStatusOrderReturnedData
import fr.selberex.android.repository.hce.HceRepository
import kotlinx.coroutines.flow.FlowCollector

class FilteredRefusedCollector(private val collector: FlowCollector<UpdateStatusOrderReturnedData>) :
    FlowCollector<UpdateStatusOrderReturnedData> {

    override suspend fun emit(value: UpdateStatusOrderReturnedData) {
        val status = value.orderInformation?.pspOrderStatus
        if (status == HceRepository.PSPOrderStatus.PAYMENT_REFUSED.value)
            // Emission suspends until the downstream collector has handled the value, so upstream
            // waits on it.
            collector.emit(value)
    }
}
