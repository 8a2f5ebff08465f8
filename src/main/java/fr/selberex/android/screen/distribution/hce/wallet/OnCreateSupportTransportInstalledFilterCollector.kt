/*
 * Decides value by value which service-list results travel downstream; rejected values are dropped
 * silently, so the collector below receives nothing for them.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import kotlinx.coroutines.flow.FlowCollector

internal class OnCreateSupportTransportInstalledFilterCollector(
    private val downstream: FlowCollector<ServiceListReturnedData>
) : FlowCollector<ServiceListReturnedData> {
    // Passes the list on only when it succeeded and contains service "165".
    override suspend fun emit(value: ServiceListReturnedData) {
        val data = value
        if (data.executionCode == 0) {
            for (information in data.serviceList) {
                if (information.serviceId == "165") {
                    downstream.emit(value)
                    // Returning ends the scan, so a list that names the service twice is still
                    // emitted only once.
                    return
                }
            }
        }
    }
}
