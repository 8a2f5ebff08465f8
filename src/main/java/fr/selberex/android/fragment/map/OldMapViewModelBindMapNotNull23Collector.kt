/*
 * Each time a unit signal arrives, reads the view model's selection and forwards it downstream. A
 * null selection emits nothing, so only the latest non-null selection reaches subscribers.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.map.MapState.MapSelection
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMapNotNull23Collector(
    private val collector: FlowCollector<MapSelection>,
    private val model: OldMapViewModel,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        val selection: MapSelection? = model.uiState.selection
        if (selection != null) {
            collector.emit(selection)
        }
    }
}
