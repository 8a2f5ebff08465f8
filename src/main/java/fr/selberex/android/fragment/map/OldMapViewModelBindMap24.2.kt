package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Bind-map: converts each upstream value with the help of [model]. */
private class MenuEventConverter(
    private val upstream: Flow<Any>,
    private val model: OldMapViewModel,
) : Flow<Any?> {
    /**
     * Each value is converted and emitted in upstream order, and collect suspends until the
     * collector has taken each result.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value -> collector.emit(OldMapViewModel.toMenuEvent(model, value)) }
    }
}
