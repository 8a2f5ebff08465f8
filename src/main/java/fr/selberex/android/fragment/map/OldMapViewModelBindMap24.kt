package fr.selberex.android.fragment.map

import fr.selberex.android.usecase.CarpoolErrorState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each carpool error state to an action that carries the model-bound behaviour to run for it.
 */
class OldMapViewModelBindMap24(
    private val source: Flow<CarpoolErrorState>,
    private val model: fr.selberex.android.fragment.map.OldMapViewModel,
) : Flow<CarpoolErrorAction> {
    override suspend fun collect(
        collector: FlowCollector<CarpoolErrorAction>,
    ) {
        source.collect(
            collector = OldMapViewModelBindMap24Collector(
                collector = collector,
                model = model,
            ),
        )
    }
}
