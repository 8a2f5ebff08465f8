/*
 * Adapts a flow of API results into a flow of access-token strings, filtering through
 * LogoutAccessTokenMapNotNullCollector.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.ApiResult

class LogoutAccessTokenMapNotNull(
    private val source: Flow<ApiResult<*>>
) : Flow<String> {
    /**
     * Each call collects the source anew.
     */
    override suspend fun collect(collector: FlowCollector<String>) = source.collect(
        LogoutAccessTokenMapNotNullCollector(collector)
    )
}
