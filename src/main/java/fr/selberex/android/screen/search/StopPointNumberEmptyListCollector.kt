/*
 * Replaces each network result it receives with an empty search item list, so every upstream
 * emission yields exactly one empty list downstream, whatever its data.
 */
package fr.selberex.android.screen.search

import fr.selberex.common.model.StopArea
import fr.selberex.common.model.NetworkResult

class StopPointNumberEmptyListCollector(
        private val collector: kotlinx.coroutines.flow.FlowCollector<Any?>
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result: NetworkResult<StopArea?> = value as NetworkResult<StopArea?>
        val items: List<SearchItem> = emptyList<SearchItem>()
        collector.emit(items)
    }
}
