package fr.selberex.android.screen.distribution.hce.wallet

import eu.zensarel.sdkticketing.types.functionexecution.TariffListReturnedData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Emits the execution code directly when it is 0, otherwise requests the tariff list again.
 */
internal suspend fun FlowCollector<Any>.onCreateSupportFlatMapLatest6(value: Any,
    viewModel: HceWalletCardViewModel
): Unit {
  // A value that is not a TariffListReturnedData throws ClassCastException here, which fails the
  // whole flow.
  val executionCode = (value as TariffListReturnedData).executionCode
  val flowOf = if (executionCode == 0) {
    flowOf(executionCode)
  } else {
    // A nonzero code triggers a fresh tariff request whose own codes are emitted, so a retry can
    // still yield nonzero.
    viewModel.hceRepository.requestTariffList().map { it.executionCode }
  }
  emitAll(flowOf)
}
