/*
 * Turns each service list result into exactly one screen state. It reads live flags from the view
 * model's repositories at emit time, so the state reflects both the list and the current device
 * condition.
 */
package fr.selberex.android.fragment.hce.hcecard

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import fr.selberex.android.extension.hasCard
import fr.selberex.android.extension.isInvalidated
import fr.selberex.android.fragment.hce.hcecard.HceCardViewModel.State
import fr.selberex.android.passeasy.presentation.models.read.ConnectivityStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the card screen state, checked in priority order: card issue, network, root, PassEasy, tickets,
 * creation in progress, invalidated card, then welcome.
 */
public class HceCardViewModelBindMap10Collector(
  public val downstream: FlowCollector<State>,
  viewModel: HceCardViewModel,
) : FlowCollector<ServiceListReturnedData> {
  public val viewModel: HceCardViewModel = viewModel

  override suspend fun emit(`value`: ServiceListReturnedData) {
    when {
      // Branches are tried from top to bottom and only the first match emits, so a card issue
      // hides network loss, rooting and every later case.
      this@HceCardViewModelBindMap10Collector.viewModel.hceRepository.isCardIssue() -> downstream.emit(State.ECardIssue)
      // Reads the connectivity value current at this emission, so a later connectivity change
      // alone produces no new state.
      this@HceCardViewModelBindMap10Collector.viewModel.networkRepository.connectionChange.value == ConnectivityStatus.DISCONNECTED -> downstream.emit(State.NoNetwork)
      this@HceCardViewModelBindMap10Collector.viewModel.authorisationAccessRepository.isRooted() -> downstream.emit(State.Rooted)
      this@HceCardViewModelBindMap10Collector.viewModel.passEasyRepository.hasTicketEasy -> downstream.emit(State.PassEasyDetected)
      // Checked before the creation flag, so an existing card shows tickets even while creation is
      // marked as started.
      value.hasCard() -> downstream.emit(State.Tickets)
      this@HceCardViewModelBindMap10Collector.viewModel.hceRepository.hasStartCreation -> downstream.emit(State.Creation)
      // Reached only when the list has no card and creation has not started.
      value.isInvalidated() -> downstream.emit(State.Invalidated)
      value.executionCode == 0 ->
          if (value.serviceList.isEmpty()) {
              downstream.emit(State.Welcome)
          } else {
              downstream.emit(State.Welcome)
          }
      else -> downstream.emit(State.Welcome)
    }
  }
}
