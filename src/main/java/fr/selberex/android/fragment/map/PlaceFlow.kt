/*
 * Narrows map selections to the selected places, collecting upstream through a PlaceFlowCollector
 * each time this flow is collected.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.map.MapState.MapSelection
import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlaceFlow(private val upstream: Flow<MapSelection>) : Flow<Place> {

    override suspend fun collect(collector: FlowCollector<Place>) {
        upstream.collect(PlaceFlowCollector(collector))
    }
}
