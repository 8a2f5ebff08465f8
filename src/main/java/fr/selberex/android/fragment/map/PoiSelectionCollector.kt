package fr.selberex.android.fragment.map

import fr.selberex.android.model.PointOfInterest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms [PointOfInterest] emissions into
 * [fr.selberex.android.fragment.map.MapContract.MapSelection.Poi] selections.
 *
 * Implements [kotlinx.coroutines.flow.FlowCollector] to act as a downstream
 * transformation operator. Each emitted [PointOfInterest] is wrapped into a
 * [MapContract.MapSelection.Poi] instance.
 *
 * @property collector the downstream flow collector that receives selections
 * @see PoiSelectionFlow
 */
class PoiSelectionCollector(
    private val collector: FlowCollector<Any>,
) : FlowCollector<Any> {

    /**
     * Emits exactly one Poi selection per point of interest, preserving upstream order and count.
     */
    override suspend fun emit(value: Any) {
        // Unchecked cast: a value of any other type throws ClassCastException and stops the flow.
        val poi = value as PointOfInterest
        collector.emit(MapContract.MapSelection.Poi(poi))
    }
}
