/*
 * Turns an ApiResult flow into a Unit signal flow: each collect runs the upstream through
 * SpecialMapUnitCollector, giving one Unit per upstream value.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.ApiResult

class SpecialMapUnitFlow(private val upstream: Flow<ApiResult<Unit?>?>) : Flow<Unit> {
  override suspend fun collect(collector: FlowCollector<Unit>) =
      upstream.collect(SpecialMapUnitCollector(collector))
}
