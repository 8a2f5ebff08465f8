package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mapping flow used by `AccountViewModel.bind`: every upstream value is handed to a [BindMap6Collector]
 * wrapping the downstream collector.
 */
class BindMap6Flow(
  private val upstream: Flow<Any?>,
) : Flow<Any?> {
  /**
   * A new BindMap6Collector is built for each collect call, so every collection gets its own
   * wrapper around its own downstream collector.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(BindMap6Collector(collector))
  }
}
