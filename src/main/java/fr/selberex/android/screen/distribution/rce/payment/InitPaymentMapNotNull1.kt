/*
 * Exposes the numeric error codes of an upstream result flow, taking one from each value through
 * InitPaymentMapNotNull1Collector.
 */
package fr.selberex.android.screen.distribution.rce.payment

import fr.selberex.common.model.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitPaymentMapNotNull1(private val upstream: Flow<ApiResult<*>>) : Flow<Int> {
  override suspend fun collect(collector: FlowCollector<Int>) {
    upstream.collect(InitPaymentMapNotNull1Collector(collector))
  }
}
