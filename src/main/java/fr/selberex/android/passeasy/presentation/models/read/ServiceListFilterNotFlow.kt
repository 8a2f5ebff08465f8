package fr.selberex.android.passeasy.presentation.models.read

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
class ServiceListFilterNotFlow(private val source: Flow<ServiceListReturnedData>) : Flow<ServiceListReturnedData> {
    override suspend fun collect(collector: FlowCollector<ServiceListReturnedData>) {
        // Filtering is delegated to ServiceListFilterCollector; this flow only wraps the
        // downstream collector and forwards every upstream element to it.
        source.collect(ServiceListFilterCollector(collector))
    }
}
