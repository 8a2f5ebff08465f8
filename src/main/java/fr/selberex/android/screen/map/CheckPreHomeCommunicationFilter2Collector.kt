/*
 * Passes each upstream Unit downstream only if communicationRepository.hasCommunication() returns
 * true when the value arrives; otherwise the value is dropped.
 */
package fr.selberex.android.screen.map

import kotlinx.coroutines.flow.FlowCollector

class CheckPreHomeCommunicationFilter2Collector(
    private val `$receiver`: FlowCollector<Unit>,
    private val `this$0`: MapViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(`value`: Unit) {
        if (this.`this$0`.communicationRepository.hasCommunication()) {
            this.`$receiver`.emit(`value`)
        }
    }
}
