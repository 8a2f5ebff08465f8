/*
 * Wraps an upstream view-state flow so each collection runs it through the error-only filter
 * collector, re-collecting the upstream every time it is collected.
 */
package fr.selberex.android.screen.distribution.hce.payment

import fr.selberex.android.screen.distribution.hce.payment.HCEPaymentViewModel.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnUrlLoadedFilterFlow(private val upstream: Flow<ViewState>) : Flow<ViewState> {
    override suspend fun collect(collector: FlowCollector<ViewState>) {
        upstream.collect(OnUrlLoadedFilterCollector(collector))
    }
}
