package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that, for each upstream value, triggers the loading, clubeo or default cards event of
 * the [AccountViewModel] depending on its UI state, then emits [Unit].
 */
class OnAddCardMapFlow(
  private val upstream: Flow<Boolean>,
  private val viewModel: AccountViewModel,
) : Flow<Unit> {
  /**
   * Each collection builds a new mapping collector; the upstream Boolean only picks which cards
   * event fires and is never passed downstream.
   */
  override suspend fun collect(collector: FlowCollector<Unit>) {
    upstream.collect(
      OnAddCardMapCollector(
        collector = collector,
        viewModel = viewModel,
      )
    )
  }
}
