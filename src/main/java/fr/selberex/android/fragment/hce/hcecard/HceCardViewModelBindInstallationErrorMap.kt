package fr.selberex.android.fragment.hce.hcecard

import fr.selberex.android.fragment.hce.hcecard.HceCardViewModel.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each value of the upstream flow to the installation error state.
 */
class HceCardViewModelBindInstallationErrorMap(val upstream: Flow<Int>) : Flow<State> {
  /**
   * Each upstream Int is turned into one installation error emission.
   */
  override suspend fun collect(collector: FlowCollector<State>) {
    upstream.collect(HceCardViewModelBindInstallationErrorMapCollector(collector))
  }
}
