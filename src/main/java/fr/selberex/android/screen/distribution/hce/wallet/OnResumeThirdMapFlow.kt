/*
 * Wraps a connectivity-status flow as a Flow of CardViewState. Each collect subscribes to the
 * upstream and passes every status to OnResumeThirdMapCollector, which maps it to a Welcome card
 * state.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import fr.selberex.android.screen.distribution.hce.wallet.HceWalletCardViewModel.CardViewState
import fr.selberex.android.usecase.ConnectivityStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnResumeThirdMapFlow(
  private val upstream: Flow<ConnectivityStatus>,
  private val viewModel: HceWalletCardViewModel
) : Flow<CardViewState> {
  public override suspend fun collect(collector: FlowCollector<CardViewState>) {
    upstream.collect(OnResumeThirdMapCollector(collector, viewModel))
  }
}
