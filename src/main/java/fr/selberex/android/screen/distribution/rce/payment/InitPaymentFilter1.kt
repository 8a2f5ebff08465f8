/*
 * Wraps an upstream flow of results so that every collection passes each value through
 * InitPaymentFilter1Collector, which keeps only successes.
 */
package fr.selberex.android.screen.distribution.rce.payment

import fr.selberex.common.model.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitPaymentFilter1(private val upstream: Flow<ApiResult<*>>) : Flow<ApiResult<*>> {
  override suspend fun collect(collector: FlowCollector<ApiResult<*>>) {
    upstream.collect(InitPaymentFilter1Collector(collector))
  }
}
