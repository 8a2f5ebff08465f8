/*
 * Forwards marker lists unchanged but drops empty ones. As a result, downstream never receives an
 * empty list from this collector.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyMarkerListCollector(
    private val downstream: FlowCollector<List<MarkerModel>>,
) : FlowCollector<List<MarkerModel>> {
    override suspend fun emit(value: List<MarkerModel>) {
        if (!value.isEmpty()) {
            downstream.emit(value)
        }
    }
}
