/*
 * Maps carpool error states to error actions through a paired collector, and also defines a
 * private flow that turns any upstream value into a menu event through the model.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.usecase.CarpoolErrorState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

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

/** Bind-map: converts each upstream value with the help of [model]. */
private class MenuEventConverter(
    private val upstream: Flow<Any>,
    private val model: OldMapViewModel,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Values are converted and emitted one at a time in upstream order, and a failure
        // downstream stops the upstream collection.
        upstream.collect { value -> collector.emit(OldMapViewModel.toMenuEvent(model, value)) }
    }
}
