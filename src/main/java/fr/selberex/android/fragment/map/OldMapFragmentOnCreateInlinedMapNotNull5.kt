/*
 * Narrows map selections to PoiSelection: the cast to MapSelection must succeed for every value,
 * then only PoiSelection instances are forwarded downstream.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapFragmentOnCreateInlinedMapNotNull5(
  private val upstream: Flow<Any?>,
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    val upstreamCollector = object : FlowCollector<Any?> {
      override suspend fun emit(value: Any?) {
        val item = value as MapSelection
        val poiSelection = item as? PoiSelection
        if (poiSelection != null) collector.emit(value = poiSelection)
      }
    }
    // Each call to collect starts a fresh collection of upstream.
    upstream.collect(upstreamCollector)
  }
}
