/*
 * Wraps an upstream flow of results so that every collection passes each value through
 * InitPaymentFilter2Collector, which keeps only errors.
 */
package fr.selberex.android.screen.distribution.rce.payment

import fr.selberex.common.model.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitPaymentFilter2(private val upstream: Flow<ApiResult<*>>) : Flow<ApiResult<*>> {
  override suspend fun collect(collector: FlowCollector<ApiResult<*>>) {
    upstream.collect(InitPaymentFilter2Collector(collector))
  }
}
