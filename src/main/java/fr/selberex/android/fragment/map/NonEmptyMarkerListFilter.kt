/*
 * Passes upstream marker lists through NonEmptyMarkerListFilterCollector, so empty lists never
 * reach the downstream collector and non-empty lists arrive unchanged.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyMarkerListFilter(
    private val upstream: Flow<List<MarkerModel>>
) : Flow<List<MarkerModel>> {
    override suspend fun collect(collector: FlowCollector<List<MarkerModel>>) {
        upstream.collect(
            collector = NonEmptyMarkerListFilterCollector(collector)
        )
    }
}
