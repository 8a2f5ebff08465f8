/*
 * Turns each upstream stop area into a camera update centred on its location at the area zoom
 * level, and StopAreaCameraFlow installs it.
 */
package fr.selberex.android.fragment.map

import app.common.LatLngCameraUpdate
import fr.selberex.common.model.StopArea
import kotlinx.coroutines.flow.FlowCollector
import zoom.MapDefaults

class StopAreaCameraCollector(
    private val collector: FlowCollector<Any>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // A value of any other type throws ClassCastException here, which propagates out of the
        // upstream collect.
        val stopArea = value as StopArea
        collector.emit(
            LatLngCameraUpdate(
                zoom = MapDefaults.AREA_ZOOM,
                area = stopArea.location.toArea()
            )
        )
    }
}
