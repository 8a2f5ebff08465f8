/*
 * Collects the upstream flow through a BindMap2Collector bound to the given AccountViewModel, so
 * each emitted Boolean also requires a valid stored token.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindMap2Flow(
    private val upstream: Flow<Any>,
    private val viewModel: AccountViewModel
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(
            BindMap2Collector(collector, viewModel)
        )
    }
}
