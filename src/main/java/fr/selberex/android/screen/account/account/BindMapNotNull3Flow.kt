package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * `mapNotNull` flow used by `AccountViewModel.bind`: every upstream value is handed to a
 * [BindMapNotNull3Collector] wrapping the downstream collector. It keeps the [AccountViewModel]
 * because the collector needs its reference date.
 */
class BindMapNotNull3Flow(
  private val upstream: Flow<Any?>,
  private val viewModel: AccountViewModel,
) : Flow<Any?> {
  /**
   * The same view model is passed to every collector, so each emission reads its reference date
   * when the list is mapped.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(BindMapNotNull3Collector(collector, viewModel))
  }
}
