/*
 * Passes on only those view states whose internal state is an error and silently drops every other
 * state, as the per-value step of the wrapping filter flow.
 */
package fr.selberex.android.screen.distribution.hce.payment

import fr.selberex.android.screen.distribution.hce.payment.HCEPaymentViewModel.InternalState
import fr.selberex.android.screen.distribution.hce.payment.HCEPaymentViewModel.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal class OnUrlLoadedFilterCollector(
    private val collector: FlowCollector<ViewState>
) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        if (value.internalState is InternalState.ErrorState) {
            collector.emit(value)
        }
    }
}
