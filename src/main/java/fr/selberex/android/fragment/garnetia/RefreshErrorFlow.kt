package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the errors carried by the upstream network results.
 */
class RefreshErrorFlow(
  private val upstream: Flow<Any?>,
) : Flow<Any?> {
  /**
   * Successful results produce nothing downstream, so this flow may stay silent for a long time.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(RefreshErrorCollector(collector))
  }
}
