/*
 * Forwards each geometry list to the wrapped collector only when it holds at least one element.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Geometry
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelEmptyGeometriesFilterNotCollector(
    private val collector: FlowCollector<List<Geometry>>
) : FlowCollector<List<Geometry>> {
    override suspend fun emit(value: List<Geometry>) {
        // Upstream order is kept, and an empty list is just skipped.
        if (!value.isEmpty()) {
            collector.emit(value)
        }
    }
}
