/*
 * Forwards a service-list result only when hasCard does not report true for it, so results that
 * show a card are dropped before they reach the downstream collector.
 */
package fr.selberex.android.passeasy.presentation.models.read

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import fr.selberex.android.extension.hasCard
import fr.selberex.android.extension.isTrue
import kotlinx.coroutines.flow.FlowCollector

class ServiceListFilterCollector(
    private val collector: FlowCollector<ServiceListReturnedData>
) : FlowCollector<ServiceListReturnedData> {
    override suspend fun emit(value: ServiceListReturnedData) {
        if (!value.hasCard().isTrue()) collector.emit(value)
    }
}
