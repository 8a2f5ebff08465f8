package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps [StopPoint] emissions to [LatLngCameraUpdate] instructions.
 *
 * Implements [Flow] with cold semantics: wraps an upstream flow and collects it lazily.
 * Each [StopPoint] emission is transformed into a camera update
 * targeting the stop position with a fixed [MapDefaults.POINT_ZOOM].
 *
 * @property upstream the upstream flow emitting [StopPoint] values
 *
 * @see Flow
 * @see StopPointCameraCollector
 * @see LatLngCameraUpdate
 */
class StopPointCameraFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {

    /**
     * Collects values from [upstream] and forwards camera updates to [collector].
     *
     * Delegates to a [StopPointCameraCollector] that transforms each
     * [StopPoint] into a [LatLngCameraUpdate] emitted to the provided [collector].
     *
     * @param collector the downstream collector that receives camera updates
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        // A new collector per collect call keeps this flow cold and repeatable. Upstream values
        // must all be StopPoint, otherwise the cast in the collector throws and terminates
        // collection.
        upstream.collect(StopPointCameraCollector(collector))
    }
}
