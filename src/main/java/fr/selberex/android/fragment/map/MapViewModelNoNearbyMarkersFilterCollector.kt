/*
 * Forwards a string only when nearbyMarkers is empty at emission time. Once any marker is present,
 * values are dropped.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class MapViewModelNoNearbyMarkersFilterCollector(
    private val downstream: FlowCollector<String>,
    private val viewModel: MapViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        when {
            viewModel.nearbyMarkers.isEmpty() -> {
                downstream.emit(value)
            }
        }
    }
}
