/*
 * Maps a stream of positions to nullable distances, each measured by the collector against the
 * model's latest known point.
 */
package fr.selberex.android.fragment.map

import fr.selberex.common.model.SelberexLatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap19(
    private val source: Flow<SelberexLatLng>,
    private val model: fr.selberex.android.fragment.map.OldMapViewModel,
) : Flow<Float?> {
    override suspend fun collect(
        collector: FlowCollector<Float?>,
    ) {
        // Collection is cold: each collect call starts its own collection of source, with a new
        // wrapping collector.
        source.collect(
            collector = OldMapViewModelBindMap19Collector(
                collector = collector,
                model = model,
            ),
        )
    }
}
