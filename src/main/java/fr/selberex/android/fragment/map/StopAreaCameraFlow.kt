package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps [fr.selberex.common.model.StopArea] emissions to [app.common.LatLngCameraUpdate] instructions.
 *
 * Implements [Flow] with cold semantics: wraps an upstream flow and collects it lazily.
 * Each [fr.selberex.common.model.StopArea] emission is transformed into a camera update
 * targeting the stop area location with a fixed [zoom.MapDefaults.AREA_ZOOM].
 *
 * @property upstream the upstream flow emitting [fr.selberex.common.model.StopArea] values
 * @see Flow
 * @see StopAreaCameraCollector
 * @see app.common.LatLngCameraUpdate
 */
class StopAreaCameraFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {

    /**
     * Collects values from [upstream] and forwards camera updates to [collector].
     *
     * Delegates to a [StopAreaCameraCollector] that transforms each
     * [fr.selberex.common.model.StopArea] into an [app.common.LatLngCameraUpdate] and
     * emits it to the provided [collector].
     *
     * @param collector the downstream collector that receives camera updates
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collection gets its own collector, so nothing is shared between collectors and the
        // upstream runs once per collect call. Any value that is not a StopArea fails in the cast
        // and ends the flow with ClassCastException.
        upstream.collect(StopAreaCameraCollector(collector))
    }
}
