/*
 * Passes on only those source values equal to FederatedState.ACCOUNT, dropping null and every
 * other value.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountViewModelBindAccountFilter(
    private val source: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(AccountViewModelBindAccountFilterCollector(collector))
    }
}
