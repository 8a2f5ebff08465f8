package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * `mapNotNull` flow used by `AccountViewModel.bind`: every upstream value is handed to a
 * [BindDataMapNotNullCollector] wrapping the downstream collector.
 */
class BindDataMapNotNullFlow(
  private val upstream: Flow<Any?>,
) : Flow<Any?> {
  /**
   * Each collection wraps its own downstream in a fresh BindDataMapNotNullCollector.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(BindDataMapNotNullCollector(collector))
  }
}
