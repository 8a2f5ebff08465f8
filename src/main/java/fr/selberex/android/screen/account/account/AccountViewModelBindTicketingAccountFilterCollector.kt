/*
 * Forwards only FederatedState.ACCOUNT values to downstream and drops the rest without error.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.FlowCollector

public class AccountViewModelBindTicketingAccountFilterCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        // Emission suspends until downstream has handled the value.
        if (value == AccountViewModel.FederatedState.ACCOUNT) {
            downstream.emit(value)
        }
    }
}
