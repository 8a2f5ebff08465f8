/*
 * Filters upstream map selections to AddressSelection and emits each match in arrival order;
 * non-matching selections produce no emission.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapFragmentOnCreateInlinedMapNotNull7(
  private val upstream: Flow<Any?>,
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    val upstreamCollector = object : FlowCollector<Any?> {
      override suspend fun emit(value: Any?) {
        // A null or a value that is not a MapSelection throws here, ending the collection.
        val item = value as MapSelection
        val addressSelection = item as? AddressSelection
        if (addressSelection != null) collector.emit(value = addressSelection)
      }
    }
    upstream.collect(upstreamCollector)
  }
}
