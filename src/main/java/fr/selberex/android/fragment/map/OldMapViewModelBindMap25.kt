/*
 * Wraps an untyped flow so each map navigation target it emits becomes one Unit signal, dropping
 * the target itself.
 */
package fr.selberex.android.fragment.map

import app.common.MapNavigationTarget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Bind-map: each navigation target -> Unit. */
private class BindMap25(
    private val upstream: Flow<Any>,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Upstream is collected again for every collector; a value that is not a
        // MapNavigationTarget fails the cast and throws.
        upstream.collect { value ->
            value as MapNavigationTarget
            collector.emit(Unit)
        }
    }
}
