package fr.selberex.android.screen.account.account

import cp.b_2
import il.ApiResult

class AccountViewModelBindFilter10Collector(
    private val collector: b_2<Any?>
) : b_2<Any?> {
    override suspend fun emit(value: Any?) {
        // A type check, so null or any non-success result is silently dropped.
        if (value is ApiResult.Success<*>) collector.emit(value)
    }
}
