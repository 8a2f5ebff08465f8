/*
 * Forwards a service list value downstream only when its hasCard() extension returns true; any
 * other value is dropped and never reaches the downstream collector.
 */
package fr.selberex.android.fragment.map

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData

import fr.selberex.android.extension.hasCard

import kotlinx.coroutines.flow.FlowCollector

@Suppress("KDocMissingDocumentation")
class MapViewModelHasCardFilterCollector(
    private val downstream: FlowCollector<ServiceListReturnedData>,
) : FlowCollector<ServiceListReturnedData> {
    override suspend fun emit(value: ServiceListReturnedData) {
        if (value.hasCard()) {
            downstream.emit(value)
        }
    }
}
