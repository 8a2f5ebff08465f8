/*
 * Passes Unit signals from an untyped flow through as typed Unit emissions, one for one.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Bind-map: Unit -> Unit. */
private class BindMap3(upstream: Flow<Any>) : Flow<Unit> {
    private val upstream = upstream
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Any non-Unit value fails the cast and ends collection with an exception.
        upstream.collect { value -> value as Unit; collector.emit(Unit) }
    }
}
