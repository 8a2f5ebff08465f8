/*
 * Emits true for a Success and false for any other ApiResult, one Boolean per item.
 */
package fr.selberex.android.screen.account.account

import fr.selberex.common.model.ApiResult

class LoadingStateCollector(private val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>) : kotlinx.coroutines.flow.FlowCollector<ApiResult<*>> {
    override suspend fun emit(apiResult: ApiResult<*>) {
        downstream.emit(apiResult is ApiResult.Success)
    }
}
