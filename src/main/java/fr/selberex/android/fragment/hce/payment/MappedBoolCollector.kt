/*
 * Turns each execution code into a Boolean that is true only for SUCCESSFUL_OPERATION, so each
 * upstream code yields exactly one emission.
 */
package fr.selberex.android.fragment.hce.payment

import fr.selberex.android.repository.hce.HceRepository
import kotlinx.coroutines.flow.FlowCollector

class MappedBoolCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<HceRepository.ExecutionCode> {

    override suspend fun emit(value: HceRepository.ExecutionCode) {
        val result = value == HceRepository.ExecutionCode.SUCCESSFUL_OPERATION
        collector.emit(result)
    }
}
