/*
 * On each collect, runs the upstream ApiResult flow through an ErrorMapCollector, so every item
 * reaches the caller as an error state.
 */
package fr.selberex.android.screen.distribution.rce.payment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.ApiResult

class ErrorMapFlow(
    private val upstream: Flow<ApiResult<*>>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ErrorMapCollector(collector))
    }
}
