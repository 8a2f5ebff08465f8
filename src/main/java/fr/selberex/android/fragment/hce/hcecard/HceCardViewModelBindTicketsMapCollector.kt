package fr.selberex.android.fragment.hce.hcecard

import eu.zensarel.sdkticketing.types.functionexecution.LoadedTariffListReturnedData
import fr.selberex.android.fragment.hce.hcecard.HceCardViewModel.State
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [State.Tickets] for every loaded tariff list.
 */
public class HceCardViewModelBindTicketsMapCollector(
  public val downstream: FlowCollector<State>,
) : FlowCollector<LoadedTariffListReturnedData> {
  override suspend fun emit(value: LoadedTariffListReturnedData) {
    // The tariff content is ignored; only the arrival of a list matters.
    downstream.emit(State.Tickets)
  }
}
