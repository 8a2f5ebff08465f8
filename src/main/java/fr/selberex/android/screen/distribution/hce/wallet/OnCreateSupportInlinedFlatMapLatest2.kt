/*
 * Forwards every value of the repository's initialization flow to the given collector, as a
 * flatMapLatest step.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import kotlinx.coroutines.flow.emitAll

/** flatMapLatest step: switches to the repository's initialization flow. */
public class OnCreateSupportInlinedFlatMapLatest2(
  private val viewModel: HceWalletCardViewModel,
) {
  public suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>,
      append: Unit) {
    // emitAll returns only once the initialization flow completes, so the caller stays suspended
    // until then.
    collector.emitAll(this@OnCreateSupportInlinedFlatMapLatest2.viewModel.hceRepository.initialize())
  }
}
