/*
 * Adapts a flow of execution codes into a flow of CardViewState. Nothing runs until collect is
 * called, and each collect starts its own upstream collection feeding a new
 * OnResumeFirstMapCollector.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import fr.selberex.android.repository.hce.HceRepository
import fr.selberex.android.screen.distribution.hce.wallet.HceWalletCardViewModel.CardViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnResumeFirstMapFlow(
  private val upstream: Flow<HceRepository.ExecutionCode>,
  private val viewModel: HceWalletCardViewModel
) : Flow<CardViewState> {
  public override suspend fun collect(collector: FlowCollector<CardViewState>) {
    upstream.collect(OnResumeFirstMapCollector(collector, viewModel))
  }
}
