/*
 * Adapts a flow of MessageTraffic into a flow of navigation targets. Nothing runs until collect is
 * called, and each call collects the source through a fresh OldMapViewModelBindMap7Collector.
 */
package fr.selberex.android.fragment.map

import app.common.MapNavigationTarget
import fr.selberex.android.model.MessageTraffic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap7Flow(
    private val source: Flow<MessageTraffic>,
) : Flow<MapNavigationTarget> {
    override suspend fun collect(
        collector: FlowCollector<MapNavigationTarget>,
    ) {
        source.collect(
            OldMapViewModelBindMap7Collector(collector),
        )
    }
}
