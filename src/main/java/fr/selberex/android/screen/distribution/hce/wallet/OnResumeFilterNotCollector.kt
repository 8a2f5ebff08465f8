package fr.selberex.android.screen.distribution.hce.wallet

import fr.selberex.android.usecase.ConnectivityStatus
import kotlinx.coroutines.flow.FlowCollector

internal class OnResumeFilterNotCollector(
  private val downstream: FlowCollector<ConnectivityStatus>,
  private val viewModel: HceWalletCardViewModel
) : FlowCollector<ConnectivityStatus> {
  /**
   * Dropped values are not buffered, so statuses arriving while no account exists are lost for
   * good.
   */
  public override suspend fun emit(value: ConnectivityStatus) {
    val status: ConnectivityStatus = value
    // Only passes connectivity updates on while the account use case is not empty
    if (!viewModel.accountUseCase.isEmpty()) {
      downstream.emit(value)
    }
  }
}
