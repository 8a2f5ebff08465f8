/*
 * Wraps a ticketing-product flow so collecting it yields one title string per upstream product,
 * null products included.
 */
package fr.selberex.android.screen.distribution.hce.payment

import fr.selberex.android.datasource.room.entity.TicketingProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TicketingProductTitleFlow(
    private val upstream: Flow<TicketingProduct?>,
    private val viewModel: HCEPaymentViewModel
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(TicketingProductTitleCollector(collector, viewModel))
    }
}
