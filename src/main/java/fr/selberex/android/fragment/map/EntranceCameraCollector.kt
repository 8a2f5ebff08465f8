package fr.selberex.android.fragment.map

import app.common.LatLngCameraUpdate
import fr.selberex.common.model.Entrance
import kotlinx.coroutines.flow.FlowCollector
import zoom.MapDefaults

/**
 * Transforms [fr.selberex.common.model.Entrance] emissions into
 * [app.common.LatLngCameraUpdate] instructions.
 *
 * Implements [kotlinx.coroutines.flow.FlowCollector] to act as a downstream
 * transformation operator. Each emitted [fr.selberex.common.model.Entrance]
 * is mapped to a camera update focused on the entrance location with
 * [MapDefaults.POINT_ZOOM].
 *
 * @property collector the downstream flow collector that receives camera updates
 * @see EntranceCameraFlow
 */
class EntranceCameraCollector(
    private val collector: FlowCollector<Any>,
) : FlowCollector<Any> {

    /**
     * Entrances share the stop-point zoom, so focusing an entrance frames it as tightly as a
     * single stop.
     */
    override suspend fun emit(value: Any) {
        // A value of any other type throws ClassCastException here and cancels collection instead
        // of being dropped.
        val entrance = value as Entrance
        collector.emit(
            LatLngCameraUpdate(
                zoom = MapDefaults.POINT_ZOOM,
                area = entrance.location.toArea()
            )
        )
    }
}
