/*
 * Wraps an upstream flow so each collected value passes through OnCreateSupportMap22, which emits
 * a tickets UI state.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnCreateSupportMap2(
  val upstream: Flow<Any>,
  val viewModel: HceWalletCardViewModel
) : Flow<Any> {
  override suspend fun collect(collector: FlowCollector<Any>): Unit {
    upstream.collect(OnCreateSupportMap22(collector, viewModel))
  }
}
