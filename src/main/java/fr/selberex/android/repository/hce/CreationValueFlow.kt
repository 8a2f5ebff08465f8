/*
 * Unwraps each Success into its data payload, so collectors receive the raw values rather than
 * results.
 */
package fr.selberex.android.repository.hce

import fr.selberex.common.model.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CreationValueFlow(
    private val upstream: Flow<ApiResult.Success<*>>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // A Success whose data is null emits nothing, because a Flow<Any> cannot carry null.
        upstream.collect { value ->
            value.data?.let { data ->
                collector.emit(data)
            }
        }
    }
}
