package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mapping flow used by `AccountViewModel.bind`: every upstream value is handed to a [BindMap7Collector]
 * wrapping the downstream collector.
 */
class BindMap7Flow(
  private val upstream: Flow<Any?>,
) : Flow<Any?> {
  /**
   * A new BindMap7Collector is made per collect call, so concurrent collections never share one
   * downstream collector.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(BindMap7Collector(collector))
  }
}
