package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.FlowCollector

class OnAddCardFilterCollector(
  private val collector: FlowCollector<Boolean>,
  private val viewModel: AccountViewModel,
) : FlowCollector<Boolean> {

  /**
   * The state is read when each value arrives, so a value emitted while idle is lost and never
   * replayed.
   */
  override suspend fun emit(value: Boolean) {
    // getting the local loading state
    val state = viewModel.uiState.value

    // values are dropped while the state is idle
    if (state != AccountViewModel.AccountEvent.Idle) {
      collector.emit(value)
    }
  }
}
