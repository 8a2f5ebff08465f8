/*
 * For each journey, publishes it with the model's context and switches the map to journey mode. It
 * then replaces the visible markers with departure, stop and arrival markers, frames the camera on
 * the chunks and emits the chunk polylines.
 */
package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.PolylineOptions
import fr.selberex.android.extension.addTopMargin
import fr.selberex.android.model.Journey
import fr.selberex.android.model.SelberexCameraUpdateBounds
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelBindMapNotNull16Collector(
    private val downstream: FlowCollector<List<PolylineOptions>>,
    private val model: MapViewModel
): FlowCollector<Journey> {
    override suspend fun emit(value: Journey) {

        model.journeyResultFlow.emit(Pair(value, model.journeyContext))
        model.mapState.value = MapState.JOURNEY
        model.clearAllMarkers()

        // Each previously visible marker is re-emitted on selectedMarkerFlow before the list is
        // cleared; clearing first would send nothing.
        model.visibleMarkers.forEach {
            model.selectedMarkerFlow.emit(it)
        }

        model.visibleMarkers.clear()
        model.polylinesFlow.emit(null)
        model.polygonFlow.emit(null)

        val chunks = value.journey.chunks
        val stops = chunks.mapNotNull { it.stop }
        // Departure is the first location of the first chunk that has locations; no marker is
        // added if no chunk has any, or if that chunk's list is empty.
        chunks.firstOrNull { it.locations != null }?.locations?.firstOrNull()?.let {
            val marker = MarkerModel(false, it, "departure", "", DepartureIconProvider)
            model.visibleMarkers.add(marker)
            model.markersFlow.emit(listOf(marker))
        }

        stops.forEach {
            model.visibleMarkers.add(it.marker)
            model.markersFlow.emit(listOf(it.marker))
        }

        // Arrival mirrors departure, using the last location of the last chunk that has locations.
        chunks.lastOrNull { it.locations != null }?.locations?.lastOrNull()?.let {
            val marker = MarkerModel(false, it, "arrival", "", ArrivalIconProvider)
            model.visibleMarkers.add(marker)
            model.markersFlow.emit(listOf(marker))
        }

        model.cameraUpdateFlow.emit(SelberexCameraUpdateBounds(value.journey.chunksBoundingBox.addTopMargin(1.8f), model.screenInfo))
        // Chunks without polyline options contribute no line.
        downstream.emit(chunks.mapNotNull { it.polylineOptions })
    }
}
