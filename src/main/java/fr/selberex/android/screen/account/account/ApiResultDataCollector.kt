/*
 * Unwraps each ApiResult with dataOrNull and passes only non-null payloads downstream, so results
 * without data produce no emission.
 */
package fr.selberex.android.screen.account.account

import fr.selberex.common.model.ApiResult

class ApiResultDataCollector(private val downstream: kotlinx.coroutines.flow.FlowCollector<Any>) : kotlinx.coroutines.flow.FlowCollector<ApiResult<*>> {
    override suspend fun emit(rpse: ApiResult<*>) {
        val value: Any? = rpse.dataOrNull()
        if (value != null) {
            downstream.emit(value)
        }
    }
}
