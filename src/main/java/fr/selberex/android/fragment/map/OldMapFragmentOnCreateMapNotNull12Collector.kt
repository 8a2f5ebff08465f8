/*
 * Forwards a selection only when it is an EntranceHeaderParams and emits it with that narrower
 * type; other selections are skipped, and nothing is emitted for them.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.map.MapViewModel.MapSelection
import kotlinx.coroutines.flow.FlowCollector

class OldMapFragmentOnCreateMapNotNull12Collector(
    private val downstream: FlowCollector<MapSelection.EntranceHeaderParams>,
) : FlowCollector<MapSelection> {
    override suspend fun emit(
        value: MapSelection,
    ) {
        ((value as? MapSelection.EntranceHeaderParams)?.let { downstream.emit(it) })
    }
}
