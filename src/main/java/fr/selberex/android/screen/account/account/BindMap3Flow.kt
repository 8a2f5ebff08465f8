/*
 * Collects the upstream flow through a BindMap3Collector, so every list arrives downstream as an
 * AccountEvent.ListLoaded event.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindMap3Flow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(
            BindMap3Collector(collector)
        )
    }
}
