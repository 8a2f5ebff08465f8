package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mapping flow used by `AccountViewModel.bind`: every upstream value is handed to a [BindCo2LoadedMapCollector]
 * wrapping the downstream collector.
 */
class BindCo2LoadedMapFlow(
  private val upstream: Flow<Any?>,
) : Flow<Any?> {
  /**
   * A new BindCo2LoadedMapCollector is built for each collect call, so every collection gets its own
   * wrapper around its own downstream collector.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(BindCo2LoadedMapCollector(collector))
  }
}
