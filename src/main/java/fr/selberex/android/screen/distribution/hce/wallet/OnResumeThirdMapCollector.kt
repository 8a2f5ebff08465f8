/*
 * For every connectivity status received, whatever the status, emits a copy of the view model's
 * current uiState with card set to Welcome, while the other fields keep their values as read at
 * emit time.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import fr.selberex.android.screen.distribution.hce.wallet.HceWalletCardViewModel.CardViewState
import fr.selberex.android.usecase.ConnectivityStatus
import kotlinx.coroutines.flow.FlowCollector

internal class OnResumeThirdMapCollector(
  private val downstream: FlowCollector<CardViewState>,
  private val viewModel: HceWalletCardViewModel
) : FlowCollector<ConnectivityStatus> {
  public override suspend fun emit(value: ConnectivityStatus) {
    val status: ConnectivityStatus = value
    downstream.emit(
        viewModel.uiState.value.copy(card = HceWalletCardViewModel.CardState.Welcome))
  }
}
