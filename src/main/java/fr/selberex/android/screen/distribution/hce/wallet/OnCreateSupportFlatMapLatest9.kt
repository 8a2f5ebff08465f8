/*
 * Switches each numeric upstream value to the repository's service-list update stream.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter

internal suspend fun FlowCollector<Any>.onCreateSupportFlatMapLatest9(value: Any,
    viewModel: HceWalletCardViewModel
): Unit {
  (value as Number).toInt()
  // Null updates are dropped before they reach the collector.
  emitAll(viewModel.hceRepository.serviceListUpdates().filter { it != null })
}
