/*
 * Looks up each incoming string, null included, with the map marker repository's findMarker called
 * with true, and emits the result.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class BindStopPointMarkerMapCollector(private val downstream: FlowCollector<MarkerModel?>, private val viewModel: MapViewModel) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        downstream.emit(viewModel.mapMarkerRepository.findMarker(value, true))
    }
}
