package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mapping flow used by `AccountViewModel.bind`: every upstream value is handed to a [BindMap8Collector]
 * wrapping the downstream collector.
 */
class BindMap8Flow(
  private val upstream: Flow<Any?>,
) : Flow<Any?> {
  /**
   * Each collect call wraps its own downstream in a fresh BindMap8Collector; nothing is shared
   * between collections.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(BindMap8Collector(collector))
  }
}
