package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Bind-map: each Unit -> the value fetched (suspending) from the model's coordinate source. */
private class SubscriptionEventConverter(
    private val upstream: Flow<Any>,
    private val model: OldMapViewModel,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each Unit triggers a suspending fetch. Upstream is not read again until the fetch and
        // the emit have both finished.
        upstream.collect { value ->
            value as Unit
            val coords = model.latLngSource.fetch()
            collector.emit(coords)
        }
    }
}
