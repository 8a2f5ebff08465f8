package fr.selberex.android.screen.distribution.hce.wallet

import kotlinx.coroutines.flow.emitAll

/** flatMapLatest step: switches to the account use case's flow. */
public class OnCreateSupportInlinedFlatMapLatest1(
  private val viewModel: HceWalletCardViewModel,
) {
  public suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>,
      append: Unit) {
    // The Unit trigger carries no data; under flatMapLatest each new trigger cancels the previous
    // account observation.
    collector.emitAll(this@OnCreateSupportInlinedFlatMapLatest1.viewModel.accountUseCase.observeAccount())
  }
}
