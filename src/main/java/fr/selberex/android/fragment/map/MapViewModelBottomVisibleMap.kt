/*
 * Exposes a MapState flow as a Boolean flow whose values come from the wrapping collector.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelBottomVisibleMap(private val upstream: Flow<MapState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call starts a fresh collection of the upstream.
        upstream.collect(MapViewModelBottomVisibleMapCollector(collector))
    }
}
