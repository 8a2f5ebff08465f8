/*
 * Passes each service-list result through unchanged only while the HCE repository reports that no
 * card has been created; the result's contents are never inspected.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import kotlinx.coroutines.flow.FlowCollector

internal class OnCreateSupportFilter5Collector(
    private val downstream: FlowCollector<ServiceListReturnedData>,
    private val model: HceWalletCardViewModel
) : FlowCollector<ServiceListReturnedData> {
    override suspend fun emit(value: ServiceListReturnedData) {
        if (!model.hceRepository.isCardCreated()) {
            downstream.emit(value)
        }
    }
}
