/*
 * Wraps a flow of order status updates so collecting it yields view states, each update passing
 * through the status collector that also writes payment fields into the view model.
 */
package fr.selberex.android.screen.distribution.hce.payment

import eu.zensarel.sdkticketing.types.functionexecution.UpdateStatusOrderReturnedData
import fr.selberex.android.screen.distribution.hce.payment.HCEPaymentViewModel.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateStatusFlow(
    private val upstream: Flow<UpdateStatusOrderReturnedData>,
    private val viewModel: HCEPaymentViewModel
) : Flow<ViewState> {
    override suspend fun collect(collector: FlowCollector<ViewState>) {
        upstream.collect(UpdateStatusCollector(collector, viewModel))
    }
}
