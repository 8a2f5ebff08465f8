/*
 * A cold Flow that turns each upstream Unit signal into the model's current first payment state
 * through a new MappedNotNullCollector.
 */
package fr.selberex.android.fragment.hce.payment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedNotNullFlow(
    private val upstream: Flow<Unit>,
    private val model: PaymentHceViewModel
) : Flow<HCEPaymentState> {

    override suspend fun collect(collector: FlowCollector<HCEPaymentState>) {
        upstream.collect(MappedNotNullCollector(collector, model))
    }
}
