/*
 * Wraps an ApiResult flow so that its collectors receive only the non-null payloads.
 */
package fr.selberex.android.screen.account.account

import fr.selberex.common.model.ApiResult

class ApiResultDataFlow(private val source: kotlinx.coroutines.flow.Flow<ApiResult<*>>) : kotlinx.coroutines.flow.Flow<Any> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any>) {
        // Each collect call builds a new adapter around the caller's collector.
        source.collect(ApiResultDataCollector(collector))
    }
}
