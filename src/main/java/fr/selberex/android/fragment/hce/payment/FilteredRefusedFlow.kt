/*
 * A cold Flow that, on every collect call, collects the upstream order-status flow through a new
 * FilteredRefusedCollector, so downstream sees only refused-payment updates.
 */
package fr.selberex.android.fragment.hce.payment

import eu.zensarel.sdkticketing.types.functionexecution.UpdateStatusOrderReturnedData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredRefusedFlow(private val upstream: Flow<UpdateStatusOrderReturnedData>) :
    Flow<UpdateStatusOrderReturnedData> {

    override suspend fun collect(collector: FlowCollector<UpdateStatusOrderReturnedData>) {
        upstream.collect(FilteredRefusedCollector(collector))
    }
}
