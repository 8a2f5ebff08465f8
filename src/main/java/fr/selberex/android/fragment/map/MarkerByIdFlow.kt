package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a flow of marker ids to the matching markers.
 */
class MarkerByIdFlow(private val source: Flow<String>, private val model: OldMapViewModel) : Flow<MapMarkerItem> {

    override suspend fun collect(collector: FlowCollector<MapMarkerItem>) {
        // Nothing is buffered; an id with no matching marker simply produces no output for that
        // emission.
        source.collect(MarkerByIdCollector<String>(collector, model))
    }
}
