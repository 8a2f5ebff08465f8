/*
 * Forwards an ApiResult unless its error is a PieuvreError with code 420.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.android.model.pieuvre.PieuvreError
import fr.selberex.common.model.ApiResult
import fr.selberex.android.extension.isTrue

class AccountViewModelBindNotError420FilterCollector( private val collector: FlowCollector<Any?> ) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val error = (value as ApiResult<*>).error() as PieuvreError?
        val code = error?.code
        // Stays null when the error or its code is missing; only code 420 makes it true.
        val isError420 = if (error != null && code != null) code == 420 else null
        if (!isError420.isTrue()) collector.emit(value)
    }
}
