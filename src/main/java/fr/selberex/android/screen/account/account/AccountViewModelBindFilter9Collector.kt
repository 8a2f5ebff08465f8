/*
 * Emits a value downstream only when it is an ApiResult whose isSuccess() returns true; a null or
 * non-ApiResult value makes the cast throw ClassCastException.
 */
package fr.selberex.android.screen.account.account

import fr.selberex.common.model.ApiResult
import kotlinx.coroutines.flow.FlowCollector

public class AccountViewModelBindFilter9Collector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        if ((value as ApiResult<*>).isSuccess()) {
            downstream.emit(value)
        }
    }
}
