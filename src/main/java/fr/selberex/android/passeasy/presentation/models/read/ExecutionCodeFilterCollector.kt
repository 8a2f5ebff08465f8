/*
 * Lets through only tariff-info results whose execution code equals the value of
 * SUCCESSFUL_OPERATION in HceRepository, so failed operations never reach downstream.
 */
package fr.selberex.android.passeasy.presentation.models.read

import eu.zensarel.sdkticketing.types.functionexecution.InUseTariffInfoReturnedData
import fr.selberex.android.repository.hce.HceRepository
import kotlinx.coroutines.flow.FlowCollector

class ExecutionCodeFilterCollector(
    private val collector: FlowCollector<InUseTariffInfoReturnedData>
) : FlowCollector<InUseTariffInfoReturnedData> {
    override suspend fun emit(value: InUseTariffInfoReturnedData) {
        // The raw code is compared against the enum's value field, not against the enum constant
        // itself.
        if (value.executionCode == HceRepository.ExecutionCode.SUCCESSFUL_OPERATION.value) {
            collector.emit(value)
        }
    }
}
