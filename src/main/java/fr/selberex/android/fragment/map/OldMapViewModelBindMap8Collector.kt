/*
 * Maps every ServiceMessage to a new, empty MapNavigationTarget.Services and emits it downstream.
 * The message contents are ignored, so only its arrival matters.
 */
package fr.selberex.android.fragment.map

import app.common.MapNavigationTarget
import app.common.ServiceMessage
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap8Collector(
    private val downstream: FlowCollector<MapNavigationTarget>,
) : FlowCollector<ServiceMessage> {
    override suspend fun emit(value: ServiceMessage) {
        downstream.emit(MapNavigationTarget.Services())
    }
}
