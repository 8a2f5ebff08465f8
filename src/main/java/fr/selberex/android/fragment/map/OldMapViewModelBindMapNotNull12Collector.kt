package fr.selberex.android.fragment.map

import cp.b_2
import result.ApiResult

class OldMapViewModelBindMapNotNull12Collector(
    private val downstream: b_2<Exception>,
) : b_2<ApiResult<*>> {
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
