/*
 * Keeps only FederatedState.NO_ACCOUNT values for the downstream collector; other values never
 * reach it.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.FlowCollector

public class AccountViewModelBindNoAccountFilterCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        // A null value compares unequal here and is dropped.
        if (value == AccountViewModel.FederatedState.NO_ACCOUNT) {
            downstream.emit(value)
        }
    }
}
