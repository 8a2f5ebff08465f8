package fr.selberex.android.screen.distribution.hce.wallet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Map] Maps each upstream value to a UI state without card and with an init failure popup.
 */
class OnCreateSupportMap1(
  val upstream: Flow<Any>,
  val viewModel: HceWalletCardViewModel
) : Flow<Any> {
  /**
   * Cold: each collection collects upstream again, running its side effects anew.
   */
  override suspend fun collect(collector: FlowCollector<Any>): Unit {
    // One mapping collector per collection, bound to this downstream collector.
    upstream.collect(OnCreateSupportMap12(collector, viewModel))
  }
}
