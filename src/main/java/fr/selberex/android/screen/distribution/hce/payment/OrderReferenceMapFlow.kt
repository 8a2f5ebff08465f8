/*
 * Wraps an order-reference flow so collecting it yields ticketing products, one repository lookup
 * per upstream value, run in the collecting coroutine.
 */
package fr.selberex.android.screen.distribution.hce.payment

import fr.selberex.android.datasource.room.entity.TicketingProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OrderReferenceMapFlow(
    private val upstream: Flow<String?>,
    private val viewModel: HCEPaymentViewModel
) : Flow<TicketingProduct?> {
    override suspend fun collect(collector: FlowCollector<TicketingProduct?>) {
        upstream.collect(OrderReferenceMapCollector(collector, viewModel))
    }
}
