/*
 * Passes downstream only values equal to FederatedState.NO_ACCOUNT and silently discards all other
 * values.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.FlowCollector

public class AccountViewModelBindClubeoNoAccountFilterCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        // Uses equals, so null or ACCOUNT values are skipped.
        if (value == AccountViewModel.FederatedState.NO_ACCOUNT) {
            downstream.emit(value)
        }
    }
}
