package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.android.model.pieuvre.PieuvreError
import fr.selberex.common.model.ApiResult
import fr.selberex.android.extension.isTrue

class AccountViewModelBindNotError420FilterCollector( private val collector: FlowCollector<Any?> ) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A success or a null error gives null here, so it still passes.
        val e = (value as ApiResult<*>).error() as PieuvreError?
        val c = e?.code
        // Null unless an error with a code exists; e.g. code 500 gives false and passes, code 420
        // gives true and is dropped.
        val b = if (e != null && c != null) c == 420 else null
        if (!b.isTrue()) collector.emit(value)
    }
}
