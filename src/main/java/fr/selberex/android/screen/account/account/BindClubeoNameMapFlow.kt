package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mapping flow used by `AccountViewModel.bind`: every upstream value is handed to a [BindClubeoNameMapCollector]
 * wrapping the downstream collector.
 */
class BindClubeoNameMapFlow(
  private val upstream: Flow<Any?>,
) : Flow<Any?> {
  /**
   * Each collect call wraps its own downstream in a fresh BindClubeoNameMapCollector; nothing is shared
   * between collections.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(BindClubeoNameMapCollector(collector))
  }
}
