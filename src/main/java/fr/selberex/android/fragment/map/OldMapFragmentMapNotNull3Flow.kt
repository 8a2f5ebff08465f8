/*
 * Each collection of this flow routes upstream bundles through the collector that emits their
 * login flag.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapFragmentMapNotNull3Flow(private val upstream: Flow<*>): Flow<Any?> {
  public override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(OldMapFragmentMapNotNull3Collector(collector))
  }
}
