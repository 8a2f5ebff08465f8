/*
 * Each collection of this flow routes upstream values through the collector that forwards only
 * bundles' traffic messages.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapFragmentMapNotNull1Flow(private val upstream: Flow<*>): Flow<Any?> {
  public override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(OldMapFragmentMapNotNull1Collector(collector))
  }
}
