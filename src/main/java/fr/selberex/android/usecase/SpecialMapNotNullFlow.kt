/*
 * Exposes an ApiResult flow as plain UserInfoRest values, collecting the upstream through
 * SpecialMapNotNullCollector so downstream receives only non-null data from Success results.
 */
package fr.selberex.android.usecase

import fr.selberex.android.rest.UserInfoRest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.ApiResult

class SpecialMapNotNullFlow(private val upstream: Flow<ApiResult<UserInfoRest?>?>) : Flow<UserInfoRest?> {
  override suspend fun collect(collector: FlowCollector<UserInfoRest?>) =
      upstream.collect(
        SpecialMapNotNullCollector(collector)
      )
}
