package fr.selberex.android.screen.account.account

import cp.b_2
import fr.selberex.android.model.pieuvre.PieuvreError
import il.ApiResult
import app.text.format.isTrue

class AccountViewModelBindFilter15Collector( private val collector: b_2<Any?> ) :
    b_2<Any?> {
    override suspend fun emit(value: Any?) {
        // A success or a null error gives null here, so it still passes.
        val e = (value as ApiResult<*>).getError() as PieuvreError?
        val c = e?.code
        // Null unless an error with a code exists; e.g. code 500 gives false and passes, code 420
        // gives true and is dropped.
        val b = if (e != null && c != null) c == 420 else null
        if (!b.isTrue) collector.emit(value)
    }
}
