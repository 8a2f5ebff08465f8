package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.map.MapState.MapSelection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * On each upstream signal, emits the view model's current selection when there is one.
 */
class OldMapViewModelBindMapNotNull23(
    private val upstream: Flow<Unit>,
    private val model: OldMapViewModel,
) : Flow<MapSelection> {

    /**
     * The selection is read when each signal arrives, not when collection starts, so every
     * emission reflects the state at that moment.
     */
    override suspend fun collect(collector: FlowCollector<MapSelection>) {
        val flow = upstream
        return flow.collect(OldMapViewModelBindMapNotNull23Collector(collector, model))
    }
}
