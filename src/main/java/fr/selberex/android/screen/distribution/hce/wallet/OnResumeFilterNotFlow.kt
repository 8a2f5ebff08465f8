/*
 * Wraps an upstream connectivity flow so that each collection passes its values through
 * OnResumeFilterNotCollector, which forwards them only while viewModel.accountUseCase is not
 * empty.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import fr.selberex.android.usecase.ConnectivityStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnResumeFilterNotFlow(
  private val upstream: Flow<ConnectivityStatus>,
  private val viewModel: HceWalletCardViewModel
) : Flow<ConnectivityStatus> {
  public override suspend fun collect(collector: FlowCollector<ConnectivityStatus>) {
    upstream.collect(OnResumeFilterNotCollector(collector, viewModel))
  }
}
