/*
 * Adapts a flow of integers into a flow of UI states by collecting it through
 * OnCreateSupportMap32.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Map] Observes [Int] to update UI.
 */
class OnCreateSupportMap3(
  val upstream: Flow<Int>,
  val viewModel: HceWalletCardViewModel
) : Flow<Any> {
  override suspend fun collect(collector: FlowCollector<Any>): Unit {
    // One state is emitted per upstream integer.
    upstream.collect(OnCreateSupportMap32(collector, viewModel))
  }
}
