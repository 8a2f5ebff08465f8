/*
 * Exposes an upstream of nullable navigation targets as a stop-target flow; each collect starts a
 * fresh upstream collection filtered by BindFilterCollector.
 */
package fr.selberex.android.fragment.garnetia

import app.common.MapNavigationTarget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindFilterFlow
internal constructor(private val upstream: Flow<MapNavigationTarget?>) : Flow<MapNavigationTarget.StopTarget> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<MapNavigationTarget.StopTarget>) {
        upstream.collect(BindFilterCollector(collector))
    }
}
