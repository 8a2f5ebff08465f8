package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each schedule to the first value observed from the line repository for its line,
 * skipping schedules for which nothing is found.
 */
class BindScheduleLinesFlow(
  private val upstream: Flow<Any?>,
  private val viewModel: GarneTiaViewModel,
) : Flow<Any?> {
  /**
   * Nothing is cached here, so the repository lookup runs again for each schedule on each
   * collection.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(BindScheduleLinesCollector(collector, viewModel))
  }
}
