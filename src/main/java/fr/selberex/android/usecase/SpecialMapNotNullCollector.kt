/*
 * Unwraps successful results: the data of each ApiResult.Success is forwarded when non-null, while
 * nulls, non-Success results and Success with null data are dropped.
 */
package fr.selberex.android.usecase

import fr.selberex.android.rest.UserInfoRest
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.ApiResult

class SpecialMapNotNullCollector(
  private val downstream: FlowCollector<UserInfoRest?>
) : FlowCollector<ApiResult<UserInfoRest?>?> {
  override suspend fun emit(value: ApiResult<UserInfoRest?>?) {
    (value as? ApiResult.Success<UserInfoRest?>)?.data?.let { downstream.emit(it) }
  }
}
