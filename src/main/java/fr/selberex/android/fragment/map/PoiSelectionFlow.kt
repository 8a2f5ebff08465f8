package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps [PointOfInterest] emissions to [fr.selberex.android.fragment.map.MapContract.MapSelection.Poi]
 * selections.
 *
 * Implements [Flow] with cold semantics: wraps an upstream flow and collects it lazily.
 * Each [PointOfInterest] emission is wrapped into a
 * [fr.selberex.android.fragment.map.MapContract.MapSelection.Poi] instance.
 *
 * @property upstream the upstream flow emitting [PointOfInterest] values
 * @see Flow
 * @see PoiSelectionCollector
 */
class PoiSelectionFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {

    /**
     * Collects values from [upstream] and forwards selections to [collector].
     *
     * Delegates to a [PoiSelectionCollector] that transforms each
     * [PointOfInterest] into a
     * [fr.selberex.android.fragment.map.MapContract.MapSelection.Poi] and emits it to
     * [collector].
     *
     * @param collector the downstream collector that receives selections
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collect call wraps a new collector, so the flow is cold and can be collected again.
        // A non-PointOfInterest upstream value throws in the cast and ends the flow.
        upstream.collect(PoiSelectionCollector(collector))
    }
}
