/*
 * Adapts a flow of ServiceListReturnedData into a flow of CardViewState. Each collect call
 * collects the upstream anew through an OnResumeSecondMapCollector, so the card state is
 * recomputed for every upstream item.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import fr.selberex.android.screen.distribution.hce.wallet.HceWalletCardViewModel.CardViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnResumeSecondMapFlow(
  private val upstream: Flow<ServiceListReturnedData>,
  private val viewModel: HceWalletCardViewModel
) : Flow<CardViewState> {
  public override suspend fun collect(collector: FlowCollector<CardViewState>) {
    upstream.collect(OnResumeSecondMapCollector(collector, viewModel))
  }
}
