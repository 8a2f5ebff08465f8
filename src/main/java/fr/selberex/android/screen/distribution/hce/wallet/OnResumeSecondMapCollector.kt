/*
 * Turns each ServiceListReturnedData into a copy of the current uiState whose card field is chosen
 * by an ordered series of checks on network, HCE, NFC and account state and on the returned data.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import extensions.hasTickets
import fr.selberex.android.extension.isInvalidated
import fr.selberex.android.extension.isTrue
import fr.selberex.android.screen.distribution.hce.wallet.HceWalletCardViewModel.CardState
import fr.selberex.android.screen.distribution.hce.wallet.HceWalletCardViewModel.CardViewState
import kotlinx.coroutines.flow.FlowCollector

internal class OnResumeSecondMapCollector(
  private val downstream: FlowCollector<CardViewState>,
  private val viewModel: HceWalletCardViewModel
) : FlowCollector<ServiceListReturnedData> {
  public override suspend fun emit(value: ServiceListReturnedData) {
    val it: ServiceListReturnedData = value
    // The first matching condition decides which card state is shown
    downstream.emit(viewModel.uiState.value.copy(card =
        when {!viewModel.networkRepository.isConnected() -> CardState.NoNetwork
        viewModel.hceRepository.isLoading() -> CardState.Loading
        it.isInvalidated -> CardState.Invalidated
        !viewModel.nfcRepository.isCompatible() -> CardState.Incompatible
        !viewModel.nfcRepository.isEnabled() -> CardState.NoNfc
        viewModel.hceRepository.hasECardIssue() -> CardState.ECardIssue
        // Tickets is shown only after the network, loading, invalidation, NFC and ECard checks
        // have all passed, so data with tickets while NFC is disabled yields NoNfc.
        it.hasTickets.isTrue() -> CardState.Tickets
        // NoCard is reached only when no earlier check matched, and a non-empty account use case
        // falls through to Welcome.
        viewModel.accountUseCase.isEmpty() -> CardState.NoCard
        else -> CardState.Welcome
      }))
  }
}
