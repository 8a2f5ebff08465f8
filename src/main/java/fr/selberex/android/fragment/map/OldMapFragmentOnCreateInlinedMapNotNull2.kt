/*
 * Each list that the upstream yields leads to at most one downstream emission, found by scanning
 * the list in order and stopping at the first match.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapFragmentOnCreateInlinedMapNotNull2(
  private val upstream: Flow<Any?>,
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    val upstreamCollector = object : FlowCollector<Any?> {
      override suspend fun emit(value: Any?) {
        // Emits the first selectable marker of each list, if any
        val items = value as List<*>
        var result = null as MapMarkerItem<*>?
        run {
          val iterator = items.iterator()
          while (iterator.hasNext()) {
            val element = iterator.next()
            // Only elements up to the first selectable one are cast, so a non-MapMarkerItem before
            // it throws, while one after it is never reached.
            val markerItem = element as MapMarkerItem<*>
            if (markerItem.isSelectable()) {
              result = markerItem
              break
            }
          }
        }
        val selectableItem = result
        // For example, [unselectable, selectable A, selectable B] emits A only, and an empty list
        // emits nothing.
        if (selectableItem != null) collector.emit(value = selectableItem)
      }
    }
    upstream.collect(upstreamCollector)
  }
}
