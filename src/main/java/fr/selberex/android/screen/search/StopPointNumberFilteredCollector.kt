package fr.selberex.android.screen.search

import fr.selberex.common.model.StopArea
import fr.selberex.common.model.NetworkResult

/**
 * A flow collector that only passes on results without data
 */
class StopPointNumberFilteredCollector(
        private val collector: kotlinx.coroutines.flow.FlowCollector<Any?>
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only results whose data is null pass through; any result carrying a stop area is
        // dropped.
        if ((value as NetworkResult<StopArea?>).data == null) {
            collector.emit(value)
        }
    }
}
