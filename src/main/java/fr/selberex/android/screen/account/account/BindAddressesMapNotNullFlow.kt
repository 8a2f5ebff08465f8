package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * `mapNotNull` flow used by `AccountViewModel.bind`: every upstream value is handed to a
 * [BindAddressesMapNotNullCollector] wrapping the downstream collector.
 */
class BindAddressesMapNotNullFlow(
  private val upstream: Flow<Any?>,
) : Flow<Any?> {
  /**
   * Each collect call wraps its own downstream in a new BindAddressesMapNotNullCollector; no state is
   * shared.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(BindAddressesMapNotNullCollector(collector))
  }
}
