/*
 * Maps each Unit signal from an untyped flow to a newly built MapNavigationTarget.Loading, so
 * every trigger gets its own instance.
 */
package fr.selberex.android.fragment.map

import app.common.MapNavigationTarget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Bind-map: each Unit -> a new loading target. */
private class BindMap4(
    upstream: Flow<Any>,
) : Flow<MapNavigationTarget> {
    private val upstream = upstream
    override suspend fun collect(collector: FlowCollector<MapNavigationTarget>) {
        // Upstream values must be Unit; anything else throws before a target is emitted.
        upstream.collect { value -> value as Unit; collector.emit(MapNavigationTarget.Loading()) }
    }
}
