/*
 * Wraps an upstream flow so that collecting it drives the upstream through a mapping collector,
 * and nothing runs until collect is called.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each upstream FederatedState into ClubeoState.Loaded via BindClubeoLoadedMapCollector.
 */
class BindClubeoLoadedMapFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect starts a fresh upstream collection, and a cast failure inside the collector
        // propagates out of this call.
        upstream.collect(
            BindClubeoLoadedMapCollector(collector)
        )
    }
}
