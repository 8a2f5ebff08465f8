/*
 * Adapts a flow of stations into a flow of map selections, one selection per station.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.map.MapState.MapSelection
import fr.selberex.android.model.CitizStation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps each emitted station in a station selection.
 */
class StationMapCollector<T>(
    private val downstream: FlowCollector<MapSelection>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for a non-station value; StationMapFlow's source
        // yields only CitizStation.
        downstream.emit(MapSelection.Station(value as CitizStation))
    }
}
