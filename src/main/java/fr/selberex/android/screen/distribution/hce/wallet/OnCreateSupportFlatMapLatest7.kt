package fr.selberex.android.screen.distribution.hce.wallet

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Emits the code directly when it is 0, otherwise requests the tariff list again.
 */
internal suspend fun FlowCollector<Any>.onCreateSupportFlatMapLatest7(value: Any,
    viewModel: HceWalletCardViewModel
): Unit {
  // Any Number is accepted; a Long or Double is truncated by toInt, so 0.5 becomes 0 and emits
  // directly.
  val count = (value as Number).toInt()
  emitAll(if (count == 0) {
    flowOf(count)
  } else {
    // Only a nonzero count reaches the repository.
    viewModel.hceRepository.requestTariffList().map { it.executionCode }
  })
}
