package fr.selberex.android.fragment.map

import app.common.LatLngCameraUpdate
import fr.selberex.common.model.StopPoint
import kotlinx.coroutines.flow.FlowCollector
import zoom.MapDefaults

/**
 * Transforms [StopPoint] emissions into [LatLngCameraUpdate] instructions.
 *
 * Implements [kotlinx.coroutines.flow.FlowCollector] to act as a downstream transformation
 * operator. Each emitted [StopPoint] is mapped to a camera update
 * focused on the stop position with [MapDefaults.POINT_ZOOM].
 *
 * @property collector the downstream flow collector that receives camera updates
 *
 * @see StopPointCameraFlow
 */
class StopPointCameraCollector(
    private val collector: FlowCollector<Any>,
) : FlowCollector<Any> {

    /**
     * Maps the incoming [StopPoint] to a [LatLngCameraUpdate] and emits it downstream.
     *
     * @param value emitted value, cast to [StopPoint]
     */
    override suspend fun emit(value: Any) {
        // A value of any other type throws ClassCastException here, which propagates upstream and
        // stops the flow rather than being skipped.
        val stopPoint = value as StopPoint
        collector.emit(
            LatLngCameraUpdate(
                zoom = MapDefaults.POINT_ZOOM,
                area = stopPoint.location.toArea()
            )
        )
    }
}
