/*
 * Forwards a selection downstream only if it is a Line, typed as Line; every other kind of
 * selection is skipped without emitting anything.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.map.MapViewModel.MapSelection
import kotlinx.coroutines.flow.FlowCollector

class OldMapFragmentOnCreateMapNotNull11Collector(
    private val downstream: FlowCollector<MapSelection.Line>,
) : FlowCollector<MapSelection> {
    override suspend fun emit(
        value: MapSelection,
    ) {
        ((value as? MapSelection.Line)?.let { downstream.emit(it) })
    }
}
