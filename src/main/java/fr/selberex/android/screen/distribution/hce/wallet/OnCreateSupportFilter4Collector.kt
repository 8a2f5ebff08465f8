/*
 * Forwards only zero values, and only while the account is not connected.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import kotlinx.coroutines.flow.FlowCollector

internal class OnCreateSupportFilter4Collector(
    private val downstream: FlowCollector<Int>,
    private val model: HceWalletCardViewModel
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Because the value is tested first, isConnected is not called for nonzero values.
        if (value == 0 && !model.accountUseCase.isConnected()) {
            downstream.emit(value)
        }
    }
}
