/*
 * Wraps the upstream flow so each collect filters values through OnResumeFilter1Collector, sharing
 * this view model for its login and initialization checks.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnResumeFilter1Flow(val upstream: Flow<Any?>, val viewModel: HceWalletCardViewModel) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(OnResumeFilter1Collector(collector, viewModel))
  }
}
