package fr.selberex.android.fragment.garnetia

import fr.selberex.common.model.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the error of each received network result, skipping results without one.
 */
class RefreshErrorCollector(
  private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Any value that is not a NetworkResult throws here; results with a null error are dropped.
    val result = value as NetworkResult<*>
    val error = result.error
    if (error != null) {
      downstream.emit(error)
    }
  }
}
