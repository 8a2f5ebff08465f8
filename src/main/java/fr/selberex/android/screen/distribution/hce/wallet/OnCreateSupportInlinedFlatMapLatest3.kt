package fr.selberex.android.screen.distribution.hce.wallet

import fr.selberex.android.repository.hce.HceRepository
import kotlinx.coroutines.flow.emitAll

/** flatMapLatest step: switches to the service list requested in online mode. */
public class OnCreateSupportInlinedFlatMapLatest3(
  private val viewModel: HceWalletCardViewModel,
) {
  /**
   * The incoming code is ignored; every value, whatever it is, requests the online service list
   * again.
   */
  public suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>,
      append: Int) {
    collector.emitAll(
        this@OnCreateSupportInlinedFlatMapLatest3.viewModel.hceRepository.getServiceList(HceRepository.Mode.ONLINE))
  }
}
