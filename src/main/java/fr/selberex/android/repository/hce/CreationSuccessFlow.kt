/*
 * Passes through only the Success results of an ApiResult flow and drops every other result
 * without error.
 */
package fr.selberex.android.repository.hce

import fr.selberex.common.model.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CreationSuccessFlow(
    private val upstream: Flow<ApiResult<*>>,
) : Flow<ApiResult.Success<*>> {
    override suspend fun collect(collector: FlowCollector<ApiResult.Success<*>>) {
        upstream.collect { value ->
            if (value is ApiResult.Success) {
                // The preceding `is` check smart-casts the value, so it is emitted as a Success
                // without another cast.
                collector.emit(value)
            }
        }
    }
}
