/*
 * Forwards each NetworkResult downstream only when connectivity.isConnected() on the held
 * MapViewModel returns true.
 */
package fr.selberex.android.screen.map

import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.NetworkResult

class CheckPreHomeCommunicationFilter1Collector(
    private val `$receiver`: FlowCollector<NetworkResult<*>>,
    private val `this$0`: MapViewModel
) : FlowCollector<NetworkResult<*>> {
    override suspend fun emit(`value`: NetworkResult<*>) {
        // Checked for every value as it arrives, so values that come in while disconnected are
        // dropped, not held back.
        if (this.`this$0`.connectivity.isConnected()) {
            this.`$receiver`.emit(`value`)
        }
    }
}
