/*
 * Forwards a loaded tariff list result only when its executionCode equals the value of
 * HceRepository.ExecutionCode.SUCCESSFUL_OPERATION; results with any other code are dropped
 * without being emitted or reported downstream.
 */
package fr.selberex.android.fragment.map

import eu.zensarel.sdkticketing.types.functionexecution.LoadedTariffListReturnedData

import fr.selberex.android.repository.hce.HceRepository

import kotlinx.coroutines.flow.FlowCollector

@Suppress("KDocMissingDocumentation")
class MapViewModelTariffsLoadedFilterCollector(
    private val downstream: FlowCollector<LoadedTariffListReturnedData>,
) : FlowCollector<LoadedTariffListReturnedData> {
    override suspend fun emit(value: LoadedTariffListReturnedData) {
        if (value.executionCode == HceRepository.ExecutionCode.SUCCESSFUL_OPERATION.value) {
            downstream.emit(value)
        }
    }
}
