/*
 * Emits the current UI state with the card set to ECardIssue for every numeric value received.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import fr.selberex.android.screen.distribution.hce.wallet.HceWalletCardViewModel.CardState.ECardIssue
import kotlinx.coroutines.flow.FlowCollector

class OnCreateSupportMap32(
  private val collector: FlowCollector<Any>,
  private val viewModel: HceWalletCardViewModel
) : FlowCollector<Any> {
  /**
   * Non-number values fail the cast with ClassCastException.
   */
  override suspend fun emit(value: Any) {
    (value as Number).toInt()
    collector.emit(viewModel.uiState.value.copy(
        card = ECardIssue))
  }
}
