/*
 * Collects the upstream through a BindMap1Collector tied to the given AccountViewModel, so tokens
 * are saved or cleared before each result is forwarded.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindMap1Flow(
    private val upstream: Flow<Any>,
    private val viewModel: AccountViewModel
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(
            BindMap1Collector(collector, viewModel)
        )
    }
}
