package fr.selberex.android.screen.account.account

import fr.selberex.common.model.ApiResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the data of each [ApiResult]; results without data are skipped.
 */
class BindDataMapNotNullCollector(
  private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // A non-ApiResult value throws on this cast.
    val data = (value as ApiResult<*>).data
    // Results whose getData returns null emit nothing, so downstream only receives present data.
    if (data != null) {
      downstream.emit(data)
    }
  }
}
