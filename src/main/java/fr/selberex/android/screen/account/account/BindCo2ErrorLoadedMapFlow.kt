package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mapping flow used by `AccountViewModel.bind`: every upstream value is handed to a [BindCo2ErrorLoadedMapCollector]
 * wrapping the downstream collector.
 */
class BindCo2ErrorLoadedMapFlow(
  private val upstream: Flow<Any?>,
) : Flow<Any?> {
  /**
   * A new BindCo2ErrorLoadedMapCollector is made per collect call, so concurrent collections never share one
   * downstream collector.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(BindCo2ErrorLoadedMapCollector(collector))
  }
}
