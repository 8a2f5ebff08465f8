/*
 * Forwards a result only when its data is a payment details response that reports success; every
 * other result stops here.
 */
package fr.selberex.android.screen.distribution.rce.payment

import fr.selberex.android.model.worldline.PaymentDetailsResponse
import fr.selberex.common.model.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class OnUrlChangeFilter1Collector(private val downstream: FlowCollector<ApiResult<*>>) :
    FlowCollector<ApiResult<*>> {
  override suspend fun emit(value: ApiResult<*>) {
    // Comparing with true drops the value when data() is null or isSuccess() is false; the
    // result's own success flag is never checked.
    if ((value.data() as PaymentDetailsResponse?)?.isSuccess() == true) {
      downstream.emit(value)
    }
  }
}
