/*
 * Lets through only FederatedState.ACCOUNT values, so the wrapped collector sees nothing else.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.FlowCollector

public class AccountViewModelBindCo2AccountFilterCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        // Non-matching values, null included, produce no emission and no error.
        if (value == AccountViewModel.FederatedState.ACCOUNT) {
            downstream.emit(value)
        }
    }
}
