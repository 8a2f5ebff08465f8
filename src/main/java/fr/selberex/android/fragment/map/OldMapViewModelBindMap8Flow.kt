/*
 * Wraps a ServiceMessage flow so that each collection runs the source through an
 * OldMapViewModelBindMap8Collector, yielding one Services target per message. Every collect call
 * collects the source again.
 */
package fr.selberex.android.fragment.map

import app.common.MapNavigationTarget
import app.common.ServiceMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap8Flow(
    private val source: Flow<ServiceMessage>,
) : Flow<MapNavigationTarget> {
    override suspend fun collect(
        collector: FlowCollector<MapNavigationTarget>,
    ) {
        source.collect(
            OldMapViewModelBindMap8Collector(collector),
        )
    }
}
