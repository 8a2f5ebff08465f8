/*
 * Turns an upstream flow of results into a flow of payment alerts by mapping each value one-to-one
 * through InitPaymentMap1Collector.
 */
package fr.selberex.android.screen.distribution.rce.payment

import fr.selberex.common.model.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitPaymentMap1(private val upstream: Flow<ApiResult<*>>) : Flow<PaymentEvent.Alert> {
  override suspend fun collect(collector: FlowCollector<PaymentEvent.Alert>) {
    upstream.collect(InitPaymentMap1Collector(collector))
  }
}
