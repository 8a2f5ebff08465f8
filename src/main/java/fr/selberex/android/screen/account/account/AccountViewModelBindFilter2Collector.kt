package fr.selberex.android.screen.account.account

import cp.b_2

class AccountViewModelBindFilter2Collector(private val collector: b_2<Any?>) :
    b_2<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws on null, so the source must emit non-null Booleans.
        if (value as Boolean) collector.emit(value)
    }
}
