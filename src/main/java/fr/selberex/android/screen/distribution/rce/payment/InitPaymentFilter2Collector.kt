/*
 * Forwards a result downstream only when isError() is true, and drops every other result without
 * emitting anything.
 */
package fr.selberex.android.screen.distribution.rce.payment

import fr.selberex.common.model.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class InitPaymentFilter2Collector(private val downstream: FlowCollector<ApiResult<*>>) :
    FlowCollector<ApiResult<*>> {
  override suspend fun emit(value: ApiResult<*>) {
    if (value.isError()) {
      downstream.emit(value)
    }
  }
}
