package fr.selberex.android.fragment.hce.hcecard

import eu.zensarel.sdkticketing.types.functionexecution.LoadedTariffListReturnedData
import fr.selberex.android.extension.findProductByLoadedTariff
import fr.selberex.android.fragment.hce.tickets.HceTicketCellViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one ticket cell per loaded tariff, with its product from the global referential when available.
 */
public class HceCardViewModelBindTicketCellsMapCollector(
  public val downstream: FlowCollector<List<HceTicketCellViewModel>>,
  viewModel: HceCardViewModel,
) : FlowCollector<LoadedTariffListReturnedData> {
  public val viewModel: HceCardViewModel = viewModel

  override suspend fun emit(`value`: LoadedTariffListReturnedData) {
    // An empty tariff list emits an empty cell list rather than emitting nothing.
    downstream.emit(value.loadedTariffList.map {
      // The repository's product list is read at emission time, so later updates only affect later
      // emissions.
      HceTicketCellViewModel(
        loadedTariff = it,
        productReferential = this@HceCardViewModelBindTicketCellsMapCollector.viewModel.productLocalizationRepository.all.findProductByLoadedTariff(it)
      )
    })
  }
}
