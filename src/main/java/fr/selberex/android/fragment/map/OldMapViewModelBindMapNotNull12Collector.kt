package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult

class OldMapViewModelBindMapNotNull12Collector(
    private val downstream: FlowCollector<Exception>,
) : FlowCollector<ApiResult<*>> {
    /**
     * Results with a null error produce no emission, so only failures pass.
     */
    override suspend fun emit(value: ApiResult<*>) {
        val next = value.error

        if (next != null) {
            downstream.emit(next)
        }
    }
}
