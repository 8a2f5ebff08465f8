package fr.selberex.android.screen.account.account

import cp.b_2

class AccountViewModelBindFilter11Collector( private val collector: b_2<Any?> ) :
    b_2<Any?> {
    override suspend fun emit(value: Any?) {
        // Equality against the enum constant; null or any other state is dropped.
        if (value == AccountViewModel.FederatedState.ACCOUNT) collector.emit(value)
    }
}
