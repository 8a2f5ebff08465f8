/*
 * Forwards only results that report the repository's generic-error execution code and carry no
 * order information. Matching values reach the wrapped collector unchanged and everything else is
 * discarded.
 */
package fr.selberex.android.fragment.hce.payment

import eu.zensarel.sdkticketing.types.functionexecution.UpdateStatusOrderReturnedData
import fr.selberex.android.repository.hce.HceRepository
import kotlinx.coroutines.flow.FlowCollector

class GenericErrorFilterCollector(
    private val collector: FlowCollector<UpdateStatusOrderReturnedData>
) : FlowCollector<UpdateStatusOrderReturnedData> {
    override suspend fun emit(value: UpdateStatusOrderReturnedData) {
        // Both conditions must hold, so a generic-error result that does carry orderInformation is
        // dropped and never reaches the downstream collector.
        if (value.executionCode == HceRepository.ExecutionCode.GENERIC_ERROR.value && value.orderInformation == null) {
            collector.emit(value)
        }
    }
}
