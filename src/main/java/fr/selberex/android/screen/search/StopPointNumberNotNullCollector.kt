/*
 * Unwraps each network result and passes on only its stop area data; results whose data is null
 * emit nothing downstream.
 */
package fr.selberex.android.screen.search

import fr.selberex.common.model.StopArea
import fr.selberex.common.model.NetworkResult

class StopPointNumberNotNullCollector(
        private val collector: kotlinx.coroutines.flow.FlowCollector<Any?>
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val value: NetworkResult<StopArea?> = value as NetworkResult<StopArea?>
        value.data?.let {
            collector.emit(value = it)
        }
    }
}
