/*
 * Given a connectivity status, emits every execution code from
 * viewModel.hceRepository.observeExecutionCodes() into the collector, and invoke suspends until
 * that flow completes or the coroutine is cancelled.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import fr.selberex.android.repository.hce.HceRepository
import fr.selberex.android.usecase.ConnectivityStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class OnResumeFlatMapLatest(
  private val viewModel: HceWalletCardViewModel
) {
  public suspend operator fun invoke(collector: FlowCollector<HceRepository.ExecutionCode>,
      `value`: ConnectivityStatus) {
    val status: ConnectivityStatus = `value`
    collector.emitAll(viewModel.hceRepository.observeExecutionCodes())
  }
}
