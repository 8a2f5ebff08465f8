package fr.selberex.android.fragment.hce.hcecard

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import fr.selberex.android.fragment.hce.hcecard.HceCardViewModel.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each service list of the upstream flow to the card screen state.
 */
class HceCardViewModelBindMap10(
  val upstream: Flow<ServiceListReturnedData>,
  val viewModel: HceCardViewModel,
) : Flow<State> {
  /**
   * Cold flow: the state is recomputed for each upstream service list, not cached.
   */
  override suspend fun collect(collector: FlowCollector<State>) {
    // The view model is read through the collector, so its repositories are queried per emission.
    upstream.collect(HceCardViewModelBindMap10Collector(collector, viewModel))
  }
}
