package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps [Entrance] emissions to [LatLngCameraUpdate] instructions.
 *
 * Implements [Flow] with cold semantics: wraps an upstream flow and collects it lazily.
 * Each [Entrance] emission is transformed into a camera update
 * targeting the entrance location with a fixed [MapDefaults.POINT_ZOOM].
 *
 * @property upstream the upstream flow emitting [Entrance] values
 *
 * @see Flow
 * @see EntranceCameraCollector
 * @see LatLngCameraUpdate
 */
class EntranceCameraFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {

    /**
     * Collects values from [upstream] and forwards camera updates to [collector].
     *
     * Delegates to an [EntranceCameraCollector] that transforms each
     * [Entrance] into a [LatLngCameraUpdate] and emits it to the provided [collector].
     *
     * @param collector the downstream collector that receives camera updates
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        // A new collector per collect call keeps this flow cold and repeatable. Every upstream
        // value must be an Entrance; anything else throws in the cast and ends collection.
        upstream.collect(EntranceCameraCollector(collector))
    }
}
