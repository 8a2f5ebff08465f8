/*
 * Maps each MapState to true only for HOME or HEADER, and to false for every other state.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class MapViewModelBottomVisibleMapCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<MapState> {
    override suspend fun emit(value: MapState) = 
    downstream.emit( value == MapState.HOME || value == MapState.HEADER )
}
