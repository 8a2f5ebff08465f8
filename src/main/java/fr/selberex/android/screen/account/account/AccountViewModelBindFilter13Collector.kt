package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.FlowCollector

class AccountViewModelBindFilter13Collector( private val collector: FlowCollector<Any?> ) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Same test as AccountViewModelBindAccountFilter; null and other states are dropped.
        if (value == AccountViewModel.FederatedState.ACCOUNT) collector.emit(value)
    }
}
