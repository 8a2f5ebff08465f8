/*
 * Wraps an untyped flow so each subscription toggle result becomes one Unit signal, dropping the
 * result's content.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.usecase.ToggleSubscriptionResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Bind-map: each subscription toggle result -> Unit. */
private class BindMap26(
    private val upstream: Flow<Any>,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Upstream is collected again for every collector; a value that is not a
        // ToggleSubscriptionResult fails the cast and throws.
        upstream.collect { value ->
            value as ToggleSubscriptionResult
            collector.emit(Unit)
        }
    }
}
