/*
 * Wraps a unit signal stream, handing every value to
 * MapFragmentOtherPlaceDeparturesFilterCollector, built with the fragment, on its way downstream.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFragmentOtherPlaceDeparturesFilter(
    private val source: Flow<Unit>,
    private val fragment: MapFragment
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // A new wrapper per collect call.
        source.collect(MapFragmentOtherPlaceDeparturesFilterCollector(collector, fragment))
    }
}
