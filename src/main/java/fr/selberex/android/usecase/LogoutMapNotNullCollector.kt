/*
 * Forwards each upstream value that is an ApiResult.Success, even one holding null data; null
 * values and every other ApiResult case are silently dropped.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.ApiResult

class LogoutMapNotNullCollector(
  private val downstream: FlowCollector<ApiResult.Success<Unit?>?>
) : FlowCollector<ApiResult<Unit?>?> {
  override suspend fun emit(value: ApiResult<Unit?>?) {
    (value as? ApiResult.Success<Unit?>)?.let { downstream.emit(it) }
  }
}
