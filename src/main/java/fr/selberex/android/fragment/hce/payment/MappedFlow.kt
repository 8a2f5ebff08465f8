/*
 * Turns a flow of payment states into a flow of booleans by collecting the upstream through a
 * mapping collector on each collect call.
 */
package fr.selberex.android.fragment.hce.payment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(
    private val upstream: Flow<HCEPaymentState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MappedFlowCollector(collector))
    }
}
