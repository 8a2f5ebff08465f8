package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each line to a GarneTiaLineWarning built from the head message of the first
 * observed warning list; lines without a message are skipped.
 */
class BindWarningFlow(
  private val upstream: Flow<Any?>,
  private val viewModel: GarneTiaViewModel,
) : Flow<Any?> {
  /**
   * Every collection starts a new warning lookup per line, so nothing is shared between
   * collectors.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(BindWarningCollector(collector, viewModel))
  }
}
