package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * `mapNotNull` flow used by `AccountViewModel.bind`: every upstream value is handed to a
 * [BindMapNotNull1Collector] wrapping the downstream collector.
 */
class BindMapNotNull1Flow(
  private val upstream: Flow<Any?>,
) : Flow<Any?> {
  /**
   * Each collection builds its own BindMapNotNull1Collector, so skipped states in one collection
   * never affect another.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(BindMapNotNull1Collector(collector))
  }
}
