package fr.selberex.android.screen.account.account

import fr.selberex.common.model.ApiResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every [ApiResult] to [Co2State.Loaded], ignoring the result itself.
 */
class BindCo2ErrorLoadedMapCollector(
  private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // The cast throws ClassCastException for anything but an ApiResult, so upstream must only emit
    // ApiResult values.
    val result = value as ApiResult<*>
    // Success and failure both end as Loaded, so this only marks that a result arrived.
    downstream.emit(Co2State.Loaded)
  }
}
