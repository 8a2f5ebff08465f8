/*
 * Passes a value downstream only when it is an ApiResult.Success; every other value, null
 * included, is dropped without error.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.ApiResult

class AccountViewModelBindFilter10Collector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ApiResult.Success<*>) collector.emit(value)
    }
}
