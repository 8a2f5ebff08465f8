/*
 * Maps a flow of journeys to lists of route polylines, while the collector also updates the map
 * state, markers and camera on the model for each journey.
 */
package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.PolylineOptions
import fr.selberex.android.model.Journey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelBindMapNotNull16(
    private val upstream: Flow<Journey>,
    private val model: MapViewModel
): Flow<List<PolylineOptions>> {
    override suspend fun collect(collector: FlowCollector<List<PolylineOptions>>) {
        upstream.collect(MapViewModelBindMapNotNull16Collector(collector, model))
    }
}
