/*
 * Maps each item list to marker options through the fragment's markerFactory and emits one output
 * list for each input list.
 */
package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.flow.FlowCollector

class OldMapFragmentOnCreateMap1Collector(
    private val downstream: FlowCollector<List<MarkerOptions>>,
    private val fragment: OldMapFragment,
) : FlowCollector<List<MapMarkerItem>> {
    override suspend fun emit(
        value: List<MapMarkerItem>,
    ) {
        // Items the factory maps to null are dropped, and the list is still emitted even if it
        // ends up empty.
        downstream.emit(
            value.mapNotNull { item ->
                fragment.markerFactory.toMarkerOptions(item)
            }
        )
    }
}
