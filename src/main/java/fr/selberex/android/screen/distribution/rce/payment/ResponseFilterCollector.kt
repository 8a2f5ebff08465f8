/*
 * Checks each ApiResult's payment-details data and hands the kept results on unchanged to the
 * wrapped collector.
 */
package fr.selberex.android.screen.distribution.rce.payment

import fr.selberex.android.model.worldline.PaymentDetailsResponse
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.ApiResult

// Passes on only the results that carry no successful payment response
class ResponseFilterCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<ApiResult<PaymentDetailsResponse>> {
    override suspend fun emit(value: ApiResult<PaymentDetailsResponse>) {
        val data = value.data

        // Null data counts as not successful, so results without a response body are kept.
        if (data == null || !data.isSuccess()) {
            collector.emit(value)
        }
    }
}
