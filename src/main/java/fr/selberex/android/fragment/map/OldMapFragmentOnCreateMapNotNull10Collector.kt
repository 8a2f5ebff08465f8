/*
 * Forwards a selection downstream only if it is a Stop, typed as Stop; every other kind of
 * selection is skipped without emitting anything.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.map.MapViewModel.MapSelection
import kotlinx.coroutines.flow.FlowCollector

class OldMapFragmentOnCreateMapNotNull10Collector(
    private val downstream: FlowCollector<MapSelection.Stop>,
) : FlowCollector<MapSelection> {
    override suspend fun emit(
        value: MapSelection,
    ) {
        ((value as? MapSelection.Stop)?.let { downstream.emit(it) })
    }
}
