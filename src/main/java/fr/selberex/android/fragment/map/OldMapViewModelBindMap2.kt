/*
 * Turns every Unit signal from the source into a navigation target, handing each emission to its
 * matching collector.
 */
package fr.selberex.android.fragment.map

import app.common.MapNavigationTarget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap2(
    private val source: Flow<Unit>,
) : Flow<MapNavigationTarget> {
    override suspend fun collect(
        collector: FlowCollector<MapNavigationTarget>,
    ) {
        // Collection is cold and restarts source for each collector.
        source.collect(
            collector = OldMapViewModelBindMap2Collector(
                collector = collector,
            ),
        )
    }
}
