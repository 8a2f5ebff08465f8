/*
 * Maps a boolean flow to road modes by wrapping the upstream, on each collection, in a collector
 * that translates every value.
 */
package fr.selberex.android.fragment.journey

import fr.selberex.android.model.RoadMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JourneyViewModelBindMapRoadMode(
    private val upstream: Flow<Boolean>,
) : Flow<RoadMode> {
    override suspend fun collect(collector: FlowCollector<RoadMode>) {
        val mapCollector = JourneyViewModelBindMapRoadModeCollector(collector)
        upstream.collect(mapCollector)
    }
}
