/*
 * Turns each order reference into the ticketing product that the view model's ticketing repository
 * returns for it, handing null references to that lookup unchanged.
 */
package fr.selberex.android.screen.distribution.hce.payment

import fr.selberex.android.datasource.room.entity.TicketingProduct
import kotlinx.coroutines.flow.FlowCollector

internal class OrderReferenceMapCollector(
    private val collector: FlowCollector<TicketingProduct?>,
    private val viewModel: HCEPaymentViewModel
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        collector.emit(viewModel.ticketingRepository.getTicketingProduct(value))
    }
}
