/*
 * Forwards each value only when the HCE repository reports a card created, the inverse of
 * OnCreateSupportFilter5Collector's check.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import kotlinx.coroutines.flow.FlowCollector

internal class OnCreateSupportFilter6Collector(
    private val downstream: FlowCollector<Int>,
    private val model: HceWalletCardViewModel
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (model.hceRepository.isCardCreated()) {
            downstream.emit(value)
        }
    }
}
