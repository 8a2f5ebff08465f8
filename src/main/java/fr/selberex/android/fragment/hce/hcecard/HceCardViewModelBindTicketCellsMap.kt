package fr.selberex.android.fragment.hce.hcecard

import eu.zensarel.sdkticketing.types.functionexecution.LoadedTariffListReturnedData
import fr.selberex.android.fragment.hce.tickets.HceTicketCellViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each loaded tariff list of the upstream flow to a list of ticket cells.
 */
class HceCardViewModelBindTicketCellsMap(val upstream: Flow<LoadedTariffListReturnedData>, val viewModel: HceCardViewModel) :
    Flow<List<HceTicketCellViewModel>> {
  /**
   * Cold flow: each collection starts a fresh collection of the upstream.
   */
  override suspend fun collect(collector: FlowCollector<List<HceTicketCellViewModel>>) {
    // Each upstream tariff list produces exactly one emitted cell list, in the same order.
    upstream.collect(HceCardViewModelBindTicketCellsMapCollector(collector, viewModel))
  }
}
