/*
 * On each collect, wraps the upstream payment-details results in a new PurchaseMapCollector that
 * gets the same shared refs and view model. Every collection therefore repeats the side effects,
 * such as saving a purchase.
 */
package fr.selberex.android.screen.distribution.rce.payment

import fr.selberex.android.model.worldline.PaymentDetailsResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.ApiResult

class PurchaseMapFlow(
    private val upstream: Flow<ApiResult<PaymentDetailsResponse>>,
    private val paymentRef: Ref.ObjectRef<Any?>,
    private val paymentDetailsRef: Ref.ObjectRef<Any?>,
    private val model: RCEPaymentViewModel,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(PurchaseMapCollector(collector, paymentRef, paymentDetailsRef, model))
    }
}
