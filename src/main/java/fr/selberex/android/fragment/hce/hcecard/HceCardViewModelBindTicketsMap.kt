package fr.selberex.android.fragment.hce.hcecard

import eu.zensarel.sdkticketing.types.functionexecution.LoadedTariffListReturnedData
import fr.selberex.android.fragment.hce.hcecard.HceCardViewModel.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each loaded tariff list of the upstream flow to the tickets state.
 */
class HceCardViewModelBindTicketsMap(val upstream: Flow<LoadedTariffListReturnedData>) :
    Flow<State> {
  /**
   * Every upstream tariff list yields one emission, so duplicates are not filtered here.
   */
  override suspend fun collect(collector: FlowCollector<State>) {
    upstream.collect(HceCardViewModelBindTicketsMapCollector(collector))
  }
}
