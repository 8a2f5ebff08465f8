/*
 * Filters a flow of marker lists by routing each collection through a new
 * NonEmptyMarkerListCollector. Empty lists are dropped before they reach the collector.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyMarkerListFlow(
    private val source: Flow<List<MarkerModel>>,
) : Flow<List<MarkerModel>> {
    override suspend fun collect(collector: FlowCollector<List<MarkerModel>>) {
        source.collect(NonEmptyMarkerListCollector(collector))
    }
}
