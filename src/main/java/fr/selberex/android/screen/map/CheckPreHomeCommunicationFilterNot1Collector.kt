/*
 * Forwards each NetworkResult downstream only when offline.isOffline() returns false, the opposite
 * test from the one in CheckPreHomeCommunicationFilter1Collector.
 */
package fr.selberex.android.screen.map

import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.NetworkResult

class CheckPreHomeCommunicationFilterNot1Collector(
    private val `$receiver`: FlowCollector<NetworkResult<*>>,
    private val `this$0`: MapViewModel
) : FlowCollector<NetworkResult<*>> {
    override suspend fun emit(`value`: NetworkResult<*>) {
        // The offline state is read for every value, so the state at the moment of emission
        // decides.
        if (!this.`this$0`.offline.isOffline()) {
            this.`$receiver`.emit(`value`)
        }
    }
}
