/*
 * Maps each marker list to the bounds enclosing all its positions and emits them downstream once
 * per list.
 */
package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.flow.FlowCollector

internal class BoundsCollector(
    private val collector: FlowCollector<LatLngBounds>
) : FlowCollector<List<MarkerModel>> {
    override suspend fun emit(value: List<MarkerModel>) {
        collector.emit(
            LatLngBounds.builder().apply {
                // Needs at least one marker, because the Maps builder's build() throws when no
                // point was included.
                value.onEach {
                    include(it.latLng)
                }
            }.build()
        )
    }
}
