/*
 * Turns one point of interest into marker emissions, looking up its stop areas first.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.PointOfInterest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class MarkerFlatMap(private val viewModel: OldMapViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Any>,
        poi: PointOfInterest
    ) {
        val stopAreas = viewModel.stopAreaRepository.stopAreasOf(poi)
        // This suspends until the built flow completes, so invoke returns only after every marker
        // is sent.
        collector.emitAll(PoiMarkerFlow(stopAreas, poi))
    }
}
