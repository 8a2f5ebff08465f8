/*
 * Narrows a flow of ApiResult to its Success values only, dropping every other result and keeping
 * the upstream order.
 */
package fr.selberex.android.repository.hce

import fr.selberex.common.model.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CreationDataFlow(
    private val upstream: Flow<ApiResult<*>>,
) : Flow<ApiResult.Success<*>> {
    override suspend fun collect(collector: FlowCollector<ApiResult.Success<*>>) {
        // The safe cast yields null for non-success results, so those are skipped rather than
        // failing.
        upstream.collect { value ->
            (value as? ApiResult.Success)?.let { success ->
                collector.emit(success)
            }
        }
    }
}
