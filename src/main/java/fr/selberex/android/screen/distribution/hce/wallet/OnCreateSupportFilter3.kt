/*
 * Wraps an Int flow with a filter bound to the view model; each collect creates a new collector
 * that uses that model.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnCreateSupportFilter3(
    private val upstream: Flow<Int>,
    private val model: HceWalletCardViewModel
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        OnCreateSupportFilter3Collector(collector, model).let {
            upstream.collect(it)
        }
    }
}
