/*
 * Forwards a marker list downstream only when it holds at least one element; empty lists vanish
 * silently.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyMarkerListFilterCollector(
    private val collector: FlowCollector<List<MarkerModel>>
) : FlowCollector<List<MarkerModel>> {
    override suspend fun emit(value: List<MarkerModel>) {
        if (value.isNotEmpty()) collector.emit(value)
    }
}
