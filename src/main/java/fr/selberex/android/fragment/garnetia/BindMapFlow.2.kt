package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each `Unit` trigger to the value read from the view model's lat/lng source.
 */
class BindMapFlow(
  private val upstream: Flow<Any?>,
  private val viewModel: GarneTiaViewModel,
) : Flow<Any?> {
  /**
   * The upstream values serve only as triggers; the location is read afresh on every emission.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(BindMapCollector(collector, viewModel))
  }
}
