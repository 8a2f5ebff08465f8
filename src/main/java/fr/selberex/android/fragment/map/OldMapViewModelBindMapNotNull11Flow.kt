/*
 * Exposes only the non-null payloads of an ApiResult flow as a flow of Any, via
 * OldMapViewModelBindMapNotNull11Collector. The payload's specific type is lost here.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.ApiResult

class OldMapViewModelBindMapNotNull11Flow(
    private val source: Flow<ApiResult<*>>,
) : Flow<Any> {
    override suspend fun collect(
        collector: FlowCollector<Any>,
    ) {
        source.collect(
            OldMapViewModelBindMapNotNull11Collector(collector),
        )
    }
}
