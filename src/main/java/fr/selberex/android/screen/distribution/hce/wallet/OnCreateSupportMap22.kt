/*
 * Maps each service-list result to the current UI state with the card set to Tickets.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import fr.selberex.android.screen.distribution.hce.wallet.HceWalletCardViewModel.CardState.Tickets
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Map] Observes [ServiceListReturnedData] to update UI with tickets.
 */
class OnCreateSupportMap22(
  private val collector: FlowCollector<Any>,
  private val viewModel: HceWalletCardViewModel
) : FlowCollector<Any> {
  override suspend fun emit(value: Any) {
    // The cast throws ClassCastException when the value is not a ServiceListReturnedData.
    val itResult = value as ServiceListReturnedData
    // Only the card field changes.
    collector.emit(viewModel.uiState.value.copy(
        card = Tickets))
  }
}
