package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that forwards the upstream values only while the UI state of the [AccountViewModel]
 * is not idle.
 */
class OnAddCardFilterFlow(
  private val upstream: Flow<Boolean>,
  private val viewModel: AccountViewModel,
) : Flow<Boolean> {
  /**
   * Each collection wraps the upstream in a fresh filter collector, so the view model state is
   * read at every emission, not once when collection starts.
   */
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(
      OnAddCardFilterCollector(
        collector = collector,
        viewModel = viewModel,
      )
    )
  }
}
