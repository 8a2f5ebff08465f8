/*
 * Unwraps the data of each ApiResult and forwards it downstream, so a result whose data is null
 * emits nothing.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.ApiResult

class OldMapViewModelBindMapNotNull11Collector(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        val next = value.data

        if (next != null) {
            downstream.emit(next)
        }
    }
}
