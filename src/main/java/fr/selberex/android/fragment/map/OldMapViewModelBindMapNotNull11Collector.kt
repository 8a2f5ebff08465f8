package fr.selberex.android.fragment.map

import cp.b_2
import result.ApiResult

class OldMapViewModelBindMapNotNull11Collector(
    private val downstream: b_2<Any>,
) : b_2<ApiResult<*>> {
    /**
     * A result without data, such as a failure, produces no emission.
     */
    override suspend fun emit(value: ApiResult<*>) {
        val next = value.data

        if (next != null) {
            downstream.emit(next)
        }
    }
}
