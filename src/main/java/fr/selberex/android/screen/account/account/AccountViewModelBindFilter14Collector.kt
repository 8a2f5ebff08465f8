/*
 * Forwards an ApiResult only when isSuccess() reports true; the cast makes null or non-ApiResult
 * values throw rather than drop.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.ApiResult

class AccountViewModelBindFilter14Collector( private val collector: FlowCollector<Any?> ) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if ((value as ApiResult<*>).isSuccess()) collector.emit(value)
    }
}
