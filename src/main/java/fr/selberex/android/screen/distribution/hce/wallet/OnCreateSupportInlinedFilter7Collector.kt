package fr.selberex.android.screen.distribution.hce.wallet

/** Forwards a value to [downstream] only while the account use case is not connected. */
public class OnCreateSupportInlinedFilter7Collector(
  private val downstream: kotlinx.coroutines.flow.FlowCollector<Int>,
  private val viewModel: HceWalletCardViewModel,
) : kotlinx.coroutines.flow.FlowCollector<Int> {
  public override suspend fun emit(value: Int) {
    // Checked on every value, so a connection change mid-stream stops or resumes forwarding
    // without restarting the flow.
    if (!viewModel.accountUseCase.isConnected()) {
      downstream.emit(value)
    }
  }
}
