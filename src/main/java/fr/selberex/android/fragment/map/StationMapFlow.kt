package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.map.MapState.MapSelection
import fr.selberex.android.model.CitizStation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a flow of stations to a flow of station selections.
 */
class StationMapFlow(private val source: Flow<CitizStation>) : Flow<MapSelection> {

    override suspend fun collect(collector: FlowCollector<MapSelection>) {
        // Collection is cold and sequential: each station is wrapped and emitted downstream before
        // the next source value is taken.
        source.collect(StationMapCollector<CitizStation>(collector))
    }
}
