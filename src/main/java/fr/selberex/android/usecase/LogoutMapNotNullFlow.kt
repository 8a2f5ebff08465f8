/*
 * Wraps an upstream flow so that collecting it routes every value through
 * LogoutMapNotNullCollector, leaving only Success results; nothing runs until collect is called,
 * and each collect calls upstream.collect anew.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.ApiResult

class LogoutMapNotNullFlow(
  private val upstream: Flow<ApiResult<Unit?>?>
) : Flow<ApiResult.Success<Unit?>?> {
  override suspend fun collect(collector: FlowCollector<ApiResult.Success<Unit?>?>) =
      upstream.collect(
        LogoutMapNotNullCollector(collector)
      )
}
