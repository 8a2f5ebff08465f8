/*
 * Applies the state-dependent Favorites rewrite of OldMapViewModelBindMap9Collector to every
 * target of the source flow. The one OldMapViewModel is shared across all collections of this
 * flow.
 */
package fr.selberex.android.fragment.map

import app.common.MapNavigationTarget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap9Flow(
    private val source: Flow<MapNavigationTarget>,
    private val model: OldMapViewModel,
) : Flow<MapNavigationTarget> {
    override suspend fun collect(
        collector: FlowCollector<MapNavigationTarget>,
    ) {
        source.collect(
            OldMapViewModelBindMap9Collector(collector, model),
        )
    }
}
