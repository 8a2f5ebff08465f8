/*
 * Maps a flow of stop-point strings to map markers, handing each lookup to
 * BindStopPointMarkerMapCollector on every collection of upstream.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindStopPointMarkerMap(private val upstream: Flow<String?>, private val viewModel: MapViewModel) :
    Flow<MarkerModel?> {
    override suspend fun collect(
        collector: FlowCollector<MarkerModel?>
    ) {
        upstream.collect(
            BindStopPointMarkerMapCollector(
                collector,
                viewModel
            )
        )
    }
}
