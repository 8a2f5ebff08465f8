/*
 * Forwards the error of each ApiResult only when it is an Exception. A null error, or one of any
 * other type, is dropped without emitting.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.ApiResult

class OldMapViewModelBindMapNotNull12Collector(
    private val downstream: FlowCollector<Exception>,
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        val next = value.error as? Exception

        if (next != null) {
            downstream.emit(next)
        }
    }
}
