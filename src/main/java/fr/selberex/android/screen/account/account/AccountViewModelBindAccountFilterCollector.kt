/*
 * Forwards a value to the wrapped collector only when it equals FederatedState.ACCOUNT; everything
 * else, null included, is dropped.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.FlowCollector

class AccountViewModelBindAccountFilterCollector( private val collector: FlowCollector<Any?> ) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == AccountViewModel.FederatedState.ACCOUNT) collector.emit(value)
    }
}
