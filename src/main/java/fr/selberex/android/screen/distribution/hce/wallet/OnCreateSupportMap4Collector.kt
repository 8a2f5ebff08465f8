package fr.selberex.android.screen.distribution.hce.wallet

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one state per upstream value, so repeated values repeat the error state.
 */
class OnCreateSupportMap4Collector(val downstream: FlowCollector<Any?>, val viewModel: HceWalletCardViewModel) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Every upstream value switches the current card state to the installation error
    val currentState: HceWalletCardViewModel.CardViewState = viewModel.uiState.value as HceWalletCardViewModel.CardViewState
    // The upstream value is ignored, and the cast fails with ClassCastException if uiState holds
    // any other type.
    downstream.emit(currentState.copy(HceWalletCardViewModel.CardState.InstallationError))
    return Unit
  }
}
