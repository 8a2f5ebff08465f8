package fr.selberex.android.fragment.hce.hcecard

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import kotlinx.coroutines.flow.FlowCollector

internal class BindTransportInstalledFilterCollector(
    private val collector: FlowCollector<ServiceListReturnedData>
) : FlowCollector<ServiceListReturnedData> {
    override suspend fun emit(value: ServiceListReturnedData) {
        // Both conditions must hold: an execution code of 0 and at least one service with id
        // "165". An empty service list always fails.
        val isTransportInstalled = value.executionCode == 0 && value.serviceList.any {
            it.serviceId == "165"
        }

        if (isTransportInstalled) {
            collector.emit(value)
        }
    }
}
