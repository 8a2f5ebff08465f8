/*
 * Each Unit tick emits the view model's departure marker as read at that moment, and ticks
 * arriving while it is null are skipped.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

internal class MarkerCollector(
    private val collector: FlowCollector<MarkerModel>,
    private val viewModel: MapViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel.departureMarker?.let { collector.emit(value = it) }
    }
}
