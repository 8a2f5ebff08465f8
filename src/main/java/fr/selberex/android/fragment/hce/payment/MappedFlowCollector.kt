/*
 * Maps every payment state to exactly one boolean, which is false only for SUCCESS and true for
 * every other state.
 */
package fr.selberex.android.fragment.hce.payment

import kotlinx.coroutines.flow.FlowCollector

class MappedFlowCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<HCEPaymentState> {
    override suspend fun emit(value: HCEPaymentState) {
        collector.emit(value != HCEPaymentState.SUCCESS)
    }
}
