package fr.selberex.android.fragment.hce.hcecard

import fr.selberex.android.fragment.hce.hcecard.HceCardViewModel.State
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [State.InstallationError] for every received value.
 */
public class HceCardViewModelBindInstallationErrorMapCollector(
  public val downstream: FlowCollector<State>,
) : FlowCollector<Int> {
  override suspend fun emit(value: Int) {
    // The received value is discarded, so any Int, including zero, signals the same error.
    downstream.emit(State.InstallationError)
  }
}
