/*
 * Filters an upstream flow of service list data: each collection wraps the downstream collector in
 * MapViewModelHasCardFilterCollector, which forwards only values whose hasCard() check passes.
 */
package fr.selberex.android.fragment.map

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("KDocMissingDocumentation")
class MapViewModelHasCardFilter(
    private val flow: Flow<ServiceListReturnedData>,
) : Flow<ServiceListReturnedData> {
    override suspend fun collect(collector: FlowCollector<ServiceListReturnedData>) {
        flow.collect(MapViewModelHasCardFilterCollector(collector))
    }
}
