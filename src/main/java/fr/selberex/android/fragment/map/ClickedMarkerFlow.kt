/*
 * Exposes a marker-list flow as a flow of clicked markers; each collect re-collects the source
 * through a fresh narrowing collector.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickedMarkerFlow(
    private val source: Flow<List<MarkerModel>>,
) : Flow<MarkerModel> {
    override suspend fun collect(collector: FlowCollector<MarkerModel>) {
        source.collect(ClickedMarkerCollector(collector))
    }
}
