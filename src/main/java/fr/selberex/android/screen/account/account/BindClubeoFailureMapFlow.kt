package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mapping flow used by `AccountViewModel.bind`: every upstream value is handed to a [BindClubeoFailureMapCollector]
 * wrapping the downstream collector.
 */
class BindClubeoFailureMapFlow(
  private val upstream: Flow<Any?>,
) : Flow<Any?> {
  /**
   * Each collect call gets a fresh BindClubeoFailureMapCollector around its own downstream collector, so
   * collections stay independent.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(BindClubeoFailureMapCollector(collector))
  }
}
