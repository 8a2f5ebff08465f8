/*
 * Turns a stream of place lists into a stream of their first places, filtering each collection
 * through a FirstPlaceFlowCollector.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstPlaceFlow(private val upstream: Flow<List<Place>>) : Flow<Place> {

    override suspend fun collect(collector: FlowCollector<Place>) {
        upstream.collect(FirstPlaceFlowCollector(collector))
    }
}
