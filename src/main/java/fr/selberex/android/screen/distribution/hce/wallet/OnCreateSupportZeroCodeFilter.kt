/*
 * Filters an integer flow: each collect wraps the caller's collector so that only zeros pass
 * through from upstream.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnCreateSupportZeroCodeFilter(private val upstream: Flow<Int>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        OnCreateSupportZeroCodeFilterCollector(collector).let { upstream.collect(it) }
    }
}
