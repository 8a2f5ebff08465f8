/*
 * Forwards a value only while the account use case reports connected; the check runs again for
 * every value, not once.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import kotlinx.coroutines.flow.FlowCollector

internal class OnCreateSupportFilter3Collector(
    private val downstream: FlowCollector<Int>,
    private val model: HceWalletCardViewModel
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (model.accountUseCase.isConnected()) {
            downstream.emit(value)
        }
    }
}
