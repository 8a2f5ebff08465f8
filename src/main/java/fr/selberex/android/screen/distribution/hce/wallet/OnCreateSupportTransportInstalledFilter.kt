/*
 * Wraps a flow of service-list results so that only the values its matching collector accepts
 * reach the caller.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnCreateSupportTransportInstalledFilter(private val upstream: Flow<ServiceListReturnedData>) :
    Flow<ServiceListReturnedData> {
    override suspend fun collect(collector: FlowCollector<ServiceListReturnedData>) {
        // Each collect call builds a fresh wrapper, so no state is shared between collections.
        OnCreateSupportTransportInstalledFilterCollector(collector).let { upstream.collect(it) }
    }
}
