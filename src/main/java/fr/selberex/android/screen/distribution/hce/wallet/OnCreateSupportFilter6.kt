/*
 * Wraps an Int flow so that each collection sends its values through a collector gated on the HCE
 * repository's card-created state.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnCreateSupportFilter6(
    private val upstream: Flow<Int>,
    private val model: HceWalletCardViewModel
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        OnCreateSupportFilter6Collector(collector, model).let {
            upstream.collect(it)
        }
    }
}
