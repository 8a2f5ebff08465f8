/*
 * Turns each upstream journey into map updates: it re-emits the view model's current markers,
 * clears the map, publishes the journey's markers one at a time, frames their bounds, and finally
 * hands the journey's polylines to the downstream collector.
 */
package fr.selberex.android.fragment.map

import app.common.BoundsCameraUpdate
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.android.model.journey.JourneyModel
import geo.expand

internal class JourneyModelCollector(
    private val collector: FlowCollector<Any?>,
    private val viewModel: OldMapViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val journey = value as JourneyModel
        viewModel.loadMarkers()
        viewModel.loadPolylines()

        viewModel.markerItems.forEach {
            viewModel.markerFlow.emit(it)
        }

        // The list is cleared only after the old items were re-emitted, so afterwards it holds
        // just this journey's markers.
        viewModel.markerItems.clear()
        viewModel.clearMarkersFlow.emit(null)
        viewModel.clearPolylinesFlow.emit(null)
        val markers = journey.markers
            .map { it.toMarkerItem() }
        markers.forEach {
            viewModel.markerItems.add(it)
            viewModel.markerListFlow.emit(listOf(it))
        }
        // Frame the journey's bounds, enlarged to leave a margin around it
        viewModel.boundsFlow.emit(
            BoundsCameraUpdate(
                bounds = journey.boundingBox.expand(1.8f).toBounds(), screenInfo = viewModel.screenInfo
            )
        )
        val polyline = journey.polylines.map { it.toPolylineItem() }
        collector.emit(polyline)
    }
}
