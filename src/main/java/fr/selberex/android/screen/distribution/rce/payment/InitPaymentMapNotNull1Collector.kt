/*
 * Emits the error code of each ApiResult.Error as an Int. Results that are not errors, and errors
 * whose code is null, emit nothing.
 */
package fr.selberex.android.screen.distribution.rce.payment

import fr.selberex.common.model.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class InitPaymentMapNotNull1Collector(private val downstream: FlowCollector<Int>) :
    FlowCollector<ApiResult<*>> {
  override suspend fun emit(value: ApiResult<*>) {
    ((value as? ApiResult.Error)?.errorCode() as Int?)?.let {
      downstream.emit(it)
    }
  }
}
