package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mapping flow used by `AccountViewModel.bind`: every upstream value is handed to a [BindMap9Collector]
 * wrapping the downstream collector.
 */
class BindMap9Flow(
  private val upstream: Flow<Any?>,
) : Flow<Any?> {
  /**
   * Each collect call gets a fresh BindMap9Collector around its own downstream collector, so
   * collections stay independent.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(BindMap9Collector(collector))
  }
}
