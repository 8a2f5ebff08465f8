/*
 * Wraps an upstream flow of tariff-info results so that, on each collection, only successfully
 * executed results reach the caller through an ExecutionCodeFilterCollector.
 */
package fr.selberex.android.passeasy.presentation.models.read

import eu.zensarel.sdkticketing.types.functionexecution.InUseTariffInfoReturnedData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExecutionCodeFilterFlow(
    private val upstream: Flow<InUseTariffInfoReturnedData>
) : Flow<InUseTariffInfoReturnedData> {
    override suspend fun collect(collector: FlowCollector<InUseTariffInfoReturnedData>) {
        upstream.collect(ExecutionCodeFilterCollector(collector))
    }
}
