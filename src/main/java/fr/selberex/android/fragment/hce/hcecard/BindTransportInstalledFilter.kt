package fr.selberex.android.fragment.hce.hcecard

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Narrows the source to service lists that pass the BindTransportInstalledFilterCollector check; nothing else
 * reaches the collector.
 */
private class BindTransportInstalledFilter(
    private val source: Flow<ServiceListReturnedData>
) : Flow<ServiceListReturnedData> {
    override suspend fun collect(collector: FlowCollector<ServiceListReturnedData>) {
        source.collect(BindTransportInstalledFilterCollector(collector))
    }
}
