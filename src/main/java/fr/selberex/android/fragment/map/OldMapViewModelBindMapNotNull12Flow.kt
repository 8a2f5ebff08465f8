/*
 * Derives a flow of Exceptions from an ApiResult flow. It emits one value per result whose error
 * is an Exception and nothing for the others.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.ApiResult

class OldMapViewModelBindMapNotNull12Flow(
    private val source: Flow<ApiResult<*>>,
) : Flow<Exception> {
    override suspend fun collect(
        collector: FlowCollector<Exception>,
    ) {
        source.collect(
            OldMapViewModelBindMapNotNull12Collector(collector),
        )
    }
}
