/*
 * Replaces every upstream value, whether null, a success or any other ApiResult, with Unit, so
 * downstream learns only that something arrived.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.ApiResult

class SpecialMapUnitCollector(private val downstream: FlowCollector<Unit>) :
    FlowCollector<ApiResult<Unit?>?> {
  override suspend fun emit(value: ApiResult<Unit?>?) {
    downstream.emit(Unit)
  }
}
