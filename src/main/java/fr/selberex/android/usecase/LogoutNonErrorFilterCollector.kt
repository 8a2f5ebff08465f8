/*
 * Drops ApiResult.Error values and forwards everything else to the wrapped collector, including
 * null and values that are not ApiResult.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.ApiResult

class LogoutNonErrorFilterCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value !is ApiResult.Error<*>) {
            collector.emit(value)
        }
    }
}
