/*
 * Maps every HceRepository.ExecutionCode, whatever its value, to a copy of the view model's
 * current uiState with dialogConnexionRequired set to true, and emits that copy downstream.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import fr.selberex.android.repository.hce.HceRepository
import fr.selberex.android.screen.distribution.hce.wallet.HceWalletCardViewModel.CardViewState
import kotlinx.coroutines.flow.FlowCollector

internal class OnResumeFirstMapCollector(
  private val downstream: FlowCollector<CardViewState>,
  private val viewModel: HceWalletCardViewModel
) : FlowCollector<HceRepository.ExecutionCode> {
  public override suspend fun emit(value: HceRepository.ExecutionCode) {
    val code: HceRepository.ExecutionCode = value
    // The state is read as each code arrives, so every emitted copy carries the latest uiState
    // fields.
    downstream.emit(viewModel.uiState.value.copy(dialogConnexionRequired = true))
  }
}
