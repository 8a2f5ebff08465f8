/*
 * Passes on only LineStopSelection values: each upstream value must be a MapSelection, and those
 * of any other MapSelection kind are dropped without notice.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapFragmentOnCreateInlinedMapNotNull3(
  private val upstream: Flow<Any?>,
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    val upstreamCollector = object : FlowCollector<Any?> {
      override suspend fun emit(value: Any?) {
        // A null or non-MapSelection value throws and stops the collection.
        val item = value as MapSelection
        val lineStopSelection = item as? LineStopSelection
        if (lineStopSelection != null) collector.emit(value = lineStopSelection)
      }
    }
    upstream.collect(upstreamCollector)
  }
}
