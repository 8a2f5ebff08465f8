/*
 * Wraps the upstream flow so that every value it emits is replaced by the view model's current
 * card state copied with InstallationError.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnCreateSupportMap4Flow(val upstream: Flow<Any?>, val viewModel: HceWalletCardViewModel) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(OnCreateSupportMap4Collector(collector, viewModel))
  }
}
