/*
 * Maps each execution code to true only when it equals SUCCESSFUL_OPERATION.
 */
package fr.selberex.android.usecase

import fr.selberex.android.repository.hce.HceRepository
import kotlinx.coroutines.flow.FlowCollector

class LogoutSuccessfulMapNotNullCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<HceRepository.ExecutionCode?> {
    override suspend fun emit(it: HceRepository.ExecutionCode?) {
        // Nothing is dropped: a null or any other code emits false.
        collector.emit(it ==
                HceRepository.ExecutionCode.SUCCESSFUL_OPERATION)
    }
}
