/*
 * Turns every service-list result into a copy of the current UI state with no card and an
 * init-failure error popup.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import fr.selberex.android.R
import fr.selberex.android.screen.distribution.hce.wallet.HceWalletCardViewModel.CardState.NoCard
import fr.selberex.android.ui.alert.AlertEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Map] Observes [ServiceListReturnedData] to update UI with an init failure.
 */
class OnCreateSupportMap12(
  private val collector: FlowCollector<Any>,
  private val viewModel: HceWalletCardViewModel
) : FlowCollector<Any> {
  override suspend fun emit(value: Any) {
    // Any value that is not a ServiceListReturnedData throws ClassCastException here.
    val itResult = value as ServiceListReturnedData
    // Other state fields are kept from the view model's current value.
    collector.emit(viewModel.uiState.value.copy(
        card = NoCard,
        popup = AlertEvent.Error(message = R.string.hce_init_fail_message)))
  }
}
