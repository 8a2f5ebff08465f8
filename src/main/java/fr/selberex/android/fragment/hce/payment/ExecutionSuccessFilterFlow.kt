/*
 * Adds a success-only filter to an upstream flow. Nothing runs until collect is called, and each
 * call collects the upstream again through a fresh filter collector around the given collector.
 */
package fr.selberex.android.fragment.hce.payment

import eu.zensarel.sdkticketing.types.functionexecution.UpdateStatusOrderReturnedData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExecutionSuccessFilterFlow(
    private val upstream: Flow<UpdateStatusOrderReturnedData>
) : Flow<UpdateStatusOrderReturnedData> {
    override suspend fun collect(collector: FlowCollector<UpdateStatusOrderReturnedData>) {
        upstream.collect(ExecutionSuccessFilterCollector(collector))
    }
}
