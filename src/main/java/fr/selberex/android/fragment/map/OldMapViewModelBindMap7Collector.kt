/*
 * Turns each incoming MessageTraffic into a MapNavigationTarget.Traffic that carries it as
 * trafficInfo, then emits it downstream, so each message yields exactly one target.
 */
package fr.selberex.android.fragment.map

import app.common.MapNavigationTarget
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.android.model.MessageTraffic

class OldMapViewModelBindMap7Collector(
    private val downstream: FlowCollector<MapNavigationTarget>,
) : FlowCollector<MessageTraffic> {
    override suspend fun emit(value: MessageTraffic) {
        downstream.emit(MapNavigationTarget.Traffic(
            trafficInfo = value
        ))
    }
}
