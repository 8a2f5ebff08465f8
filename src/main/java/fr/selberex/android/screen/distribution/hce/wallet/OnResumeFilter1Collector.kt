/*
 * Passes each upstream value on only if, when it arrives, accountUseCase reports a login and the
 * HCE repository is not yet initialized; other values are dropped.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import kotlinx.coroutines.flow.FlowCollector

class OnResumeFilter1Collector(val downstream: FlowCollector<Any?>, val viewModel: HceWalletCardViewModel) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    if (viewModel.accountUseCase.isLoggedIn() && !viewModel.hceRepository.isInitialized()) {
      downstream.emit(value)
    }
  }
}
