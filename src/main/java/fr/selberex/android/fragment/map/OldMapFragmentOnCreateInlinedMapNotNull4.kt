/*
 * Keeps only StopSelection values from a flow of map selections, and skips other selection kinds;
 * the downstream emit suspends the upstream until it returns.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapFragmentOnCreateInlinedMapNotNull4(
  private val upstream: Flow<Any?>,
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    val upstreamCollector = object : FlowCollector<Any?> {
      override suspend fun emit(value: Any?) {
        val item = value as MapSelection
        val stopSelection = item as? StopSelection
        if (stopSelection != null) collector.emit(value = stopSelection)
      }
    }
    upstream.collect(upstreamCollector)
  }
}
