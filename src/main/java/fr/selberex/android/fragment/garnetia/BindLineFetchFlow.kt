package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each schedule to the line fetched for it, skipping schedules without one.
 */
class BindLineFetchFlow(
  private val upstream: Flow<Any?>,
  private val viewModel: GarneTiaViewModel,
) : Flow<Any?> {
  /**
   * Lookups happen one schedule at a time, since the upstream waits on each emit.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(BindLineFetchCollector(collector, viewModel))
  }
}
