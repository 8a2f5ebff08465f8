/*
 * Converts each incoming coordinate into a camera update centred on that position at the default
 * zoom level. Exactly one update is emitted per coordinate, with no filtering or deduplication of
 * repeated positions.
 */
package fr.selberex.android.fragment.map

import fr.selberex.common.model.SelberexLatLng
import kotlinx.coroutines.flow.FlowCollector
import mapconfig.ZoomLevel
import app.common.LatLngCameraUpdate

class OldMapViewModelBindMapNotNull7Collector(
    private val collector: FlowCollector<LatLngCameraUpdate>,
) : FlowCollector<SelberexLatLng> {

    override suspend fun emit(value: SelberexLatLng) {
        // Remaining constructor arguments keep their defaults
        val update = LatLngCameraUpdate(
            position = value.latLng(),
            zoom = ZoomLevel.DEFAULT
        )
        collector.emit(update)
    }
}
