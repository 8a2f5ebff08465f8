package fr.selberex.android.screen.account.account

import cp.b_2

class AccountViewModelBindFilter13Collector( private val collector: b_2<Any?> ) :
    b_2<Any?> {
    override suspend fun emit(value: Any?) {
        // Same test as filter 11; null and other states are dropped.
        if (value == AccountViewModel.FederatedState.ACCOUNT) collector.emit(value)
    }
}
