/*
 * Passes downstream only the status-update results whose execution code equals the repository's
 * successful-operation value. Every other value is dropped without an error, and matching values
 * reach the wrapped collector unchanged and in their original order.
 */
package fr.selberex.android.fragment.hce.payment

import eu.zensarel.sdkticketing.types.functionexecution.UpdateStatusOrderReturnedData
import fr.selberex.android.repository.hce.HceRepository
import kotlinx.coroutines.flow.FlowCollector

class ExecutionSuccessFilterCollector(
    private val collector: FlowCollector<UpdateStatusOrderReturnedData>
) : FlowCollector<UpdateStatusOrderReturnedData> {
    override suspend fun emit(value: UpdateStatusOrderReturnedData) {
        if (value.executionCode == HceRepository.ExecutionCode.SUCCESSFUL_OPERATION.value) {
            collector.emit(value)
        }
    }
}
