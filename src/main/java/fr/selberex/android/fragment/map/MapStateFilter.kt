/*
 * Lets through only HOME values of a MapState flow and drops every other state; repeated HOME
 * values are all forwarded, not deduplicated.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MapStateFilter(
    private val upstream: Flow<MapState>
) : Flow<MapState> {
    override suspend fun collect(collector: FlowCollector<MapState>) {
        upstream.collect(object : FlowCollector<MapState> {
            override suspend fun emit(value: MapState) {
                if (value == MapState.HOME) {
                    collector.emit(value)
                }
            }
        })
    }
}
