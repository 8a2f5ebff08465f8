/*
 * Forwards every value of the repository's synchronization flow to the given collector, as a
 * flatMapLatest step.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import kotlinx.coroutines.flow.emitAll

/** flatMapLatest step: switches to the repository's synchronization flow. */
public class OnCreateSupportInlinedFlatMapLatest5(
  private val viewModel: HceWalletCardViewModel,
) {
  public suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>,
      append: Int) {
    // emitAll collects the synchronization flow to its end, so invoke stays suspended until it
    // completes or is cancelled.
    collector.emitAll(this@OnCreateSupportInlinedFlatMapLatest5.viewModel.hceRepository.synchronize())
  }
}
