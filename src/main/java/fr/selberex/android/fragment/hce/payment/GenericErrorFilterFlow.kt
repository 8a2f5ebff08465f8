/*
 * Adds the generic-error filter to an upstream flow. Each collect call collects the upstream
 * again, through a new filter collector wrapped around the caller's collector.
 */
package fr.selberex.android.fragment.hce.payment

import eu.zensarel.sdkticketing.types.functionexecution.UpdateStatusOrderReturnedData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GenericErrorFilterFlow(
    private val upstream: Flow<UpdateStatusOrderReturnedData>
) : Flow<UpdateStatusOrderReturnedData> {
    override suspend fun collect(collector: FlowCollector<UpdateStatusOrderReturnedData>) {
        upstream.collect(GenericErrorFilterCollector(collector))
    }
}
