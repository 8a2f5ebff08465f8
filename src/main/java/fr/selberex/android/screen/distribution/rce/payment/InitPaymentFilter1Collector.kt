/*
 * Forwards a result to the downstream collector only when isSuccess() is true, and drops every
 * other result without emitting anything.
 */
package fr.selberex.android.screen.distribution.rce.payment

import fr.selberex.common.model.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class InitPaymentFilter1Collector(private val downstream: FlowCollector<ApiResult<*>>) :
    FlowCollector<ApiResult<*>> {
  override suspend fun emit(value: ApiResult<*>) {
    if (value.isSuccess()) {
      downstream.emit(value)
    }
  }
}
