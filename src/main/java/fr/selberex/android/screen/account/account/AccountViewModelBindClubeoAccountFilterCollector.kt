/*
 * Passes downstream only values equal to FederatedState.ACCOUNT; everything else is dropped.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.FlowCollector

public class AccountViewModelBindClubeoAccountFilterCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        // Null never matches, so it is dropped too.
        if (value == AccountViewModel.FederatedState.ACCOUNT) {
            downstream.emit(value)
        }
    }
}
