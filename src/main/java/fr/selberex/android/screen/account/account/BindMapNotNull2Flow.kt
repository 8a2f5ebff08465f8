package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * `mapNotNull` flow used by `AccountViewModel.bind`: every upstream value is handed to a
 * [BindMapNotNull2Collector] wrapping the downstream collector.
 */
class BindMapNotNull2Flow(
  private val upstream: Flow<Any?>,
) : Flow<Any?> {
  /**
   * Each collect call wraps its own downstream in a new BindMapNotNull2Collector; no state is
   * shared.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(BindMapNotNull2Collector(collector))
  }
}
