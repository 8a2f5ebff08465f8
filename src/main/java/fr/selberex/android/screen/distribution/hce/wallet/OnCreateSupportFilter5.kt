/*
 * Wraps a flow of service-list results so that, on each collect, upstream items pass through a
 * collector that asks the view model's HCE repository whether a card exists.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnCreateSupportFilter5(
    private val upstream: Flow<ServiceListReturnedData>,
    private val model: HceWalletCardViewModel
) : Flow<ServiceListReturnedData> {
    override suspend fun collect(collector: FlowCollector<ServiceListReturnedData>) {
        OnCreateSupportFilter5Collector(collector, model).let {
            upstream.collect(it)
        }
    }
}
