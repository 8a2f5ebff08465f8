/*
 * Emits true when a loaded-tariff result carries the connection-needed execution code; any other
 * code, success or not, gives false.
 */
package fr.selberex.android.fragment.map

import eu.zensarel.sdkticketing.types.functionexecution.LoadedTariffListReturnedData
import fr.selberex.android.repository.hce.HceRepository
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelConnectionNeededMapCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<LoadedTariffListReturnedData> {
    override suspend fun emit(value: LoadedTariffListReturnedData) = downstream.emit(value.executionCode == HceRepository.ExecutionCode.SUCCESSFUL_OPERATION_CONNECTION_NEEDED.value)
}
