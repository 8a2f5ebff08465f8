/*
 * Filters a flow of map selections down to ChargingPointHeaderParams: each value is cast to
 * MapSelection, and only values that are also ChargingPointHeaderParams reach the downstream
 * collector.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapFragmentOnCreateInlinedMapNotNull13(
  private val upstream: Flow<Any?>,
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    val upstreamCollector = object : FlowCollector<Any?> {
      override suspend fun emit(value: Any?) {
        // A null or non-MapSelection value throws here and ends the collection.
        val item = value as MapSelection
        val chargingPointHeaderParams = item as? ChargingPointHeaderParams
        if (chargingPointHeaderParams != null) collector.emit(value = chargingPointHeaderParams)
      }
    }
    upstream.collect(upstreamCollector)
  }
}
