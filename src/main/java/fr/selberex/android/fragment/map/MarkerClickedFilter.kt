/*
 * Routes every marker model from the upstream flow through MarkerClickedFilterCollector,
 * collecting the upstream again for each downstream collector.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MarkerClickedFilter(
    private val upstream: Flow<MarkerModel>
) : Flow<MarkerModel> {
    override suspend fun collect(collector: FlowCollector<MarkerModel>) {
        upstream.collect(
            collector = MarkerClickedFilterCollector(collector)
        )
    }
}
