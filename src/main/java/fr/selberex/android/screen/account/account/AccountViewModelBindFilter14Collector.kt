package fr.selberex.android.screen.account.account

import cp.b_2
import il.ApiResult

class AccountViewModelBindFilter14Collector( private val collector: b_2<Any?> ) :
    b_2<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws on null or anything that is not an ApiResult.
        if ((value as ApiResult<*>).isSuccess()) collector.emit(value)
    }
}
