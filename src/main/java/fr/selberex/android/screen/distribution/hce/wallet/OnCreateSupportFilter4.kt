/*
 * Wraps an Int flow so that each collection passes through a collector that checks the view
 * model's connection state for each value.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnCreateSupportFilter4(
    private val upstream: Flow<Int>,
    private val model: HceWalletCardViewModel
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        OnCreateSupportFilter4Collector(collector, model).let { upstream.collect(it) }
    }
}
