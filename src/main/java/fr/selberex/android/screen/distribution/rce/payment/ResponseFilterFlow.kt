/*
 * On each collect, sends the upstream payment-details results through a ResponseFilterCollector,
 * so the caller sees only results without a successful response.
 */
package fr.selberex.android.screen.distribution.rce.payment

import fr.selberex.android.model.worldline.PaymentDetailsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.ApiResult

class ResponseFilterFlow(
    private val upstream: Flow<ApiResult<PaymentDetailsResponse>>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ResponseFilterCollector(collector))
    }
}
