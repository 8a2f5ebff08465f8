package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only `MapNavigationTarget.NearStops` values from the upstream flow.
 */
class BindFilterFlow(
  private val upstream: Flow<Any?>,
) : Flow<Any?> {
  /**
   * Each collection wraps a fresh collector around the given one, so the filter keeps no state
   * between collections.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(BindFilterCollector(collector))
  }
}
