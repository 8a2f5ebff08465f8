/*
 * Collects the upstream flow through a BindMap4Collector, so each TicketingResult reaches
 * downstream as an AccountEvent.ErrorEvent.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindMap4Flow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(
            BindMap4Collector(collector)
        )
    }
}
