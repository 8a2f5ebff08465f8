/*
 * Forwards the place of PlaceSelected selections downstream, and any other selection kind emits
 * nothing, so downstream only ever receives places.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.map.MapState.MapSelection
import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.FlowCollector

class PlaceFlowCollector(private val downstream: FlowCollector<Place>) : FlowCollector<MapSelection> {

    override suspend fun emit(value: MapSelection) {
        (value as? MapSelection.PlaceSelected)?.place?.let { downstream.emit(it) }
    }
}
