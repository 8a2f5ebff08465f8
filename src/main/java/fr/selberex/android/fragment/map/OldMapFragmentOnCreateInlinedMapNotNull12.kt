/*
 * Gives a flow whose collect runs the upstream flow through an
 * OldMapFragmentOnCreateInlinedMapNotNull12Collector built around the downstream collector, so
 * each collection starts upstream anew.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapFragmentOnCreateInlinedMapNotNull12(
  private val upstream: Flow<Any?>,
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    val upstreamCollector = OldMapFragmentOnCreateInlinedMapNotNull12Collector(collector)
    upstream.collect(upstreamCollector)
  }
}
