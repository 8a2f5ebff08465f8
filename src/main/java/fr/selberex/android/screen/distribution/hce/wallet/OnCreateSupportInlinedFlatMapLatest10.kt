package fr.selberex.android.screen.distribution.hce.wallet

import kotlinx.coroutines.flow.emitAll

/** flatMapLatest step: switches to the filtered results flow of the repository. */
public class OnCreateSupportInlinedFlatMapLatest10(
  private val viewModel: HceWalletCardViewModel,
) {
  public suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>,
      append: Int) {
    // The incoming code is ignored; results reach the collector only after passing the filter, and
    // a new trigger restarts the observation.
    collector.emitAll(
        OnCreateSupportLambda27Filter1(this@OnCreateSupportInlinedFlatMapLatest10.viewModel.hceRepository.observeResults()))
  }
}
