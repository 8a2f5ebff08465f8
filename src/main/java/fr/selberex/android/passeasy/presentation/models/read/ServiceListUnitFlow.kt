/*
 * Reduces each service list result to a bare Unit signal, so downstream learns only that a list
 * arrived.
 */
package fr.selberex.android.passeasy.presentation.models.read

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
class ServiceListUnitFlow(private val source: Flow<ServiceListReturnedData>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // The list contents are never inspected.
        source.collect { collector.emit(Unit) }
    }
}
