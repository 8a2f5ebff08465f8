package fr.selberex.android.fragment.map

import app.common.MapNavigationTarget
import app.common.ServiceMessage
import cp.b_2

class OldMapViewModelBindMap8Collector(
    private val downstream: b_2<MapNavigationTarget>,
) : b_2<ServiceMessage> {
    /**
     * The message content is ignored; every service message yields one fresh Services target.
     */
    override suspend fun emit(value: ServiceMessage) {
        downstream.emit(MapNavigationTarget.Services())
    }
}
