/*
 * Wraps a flow of NetworkResult values so that collecting it collects the wrapped flow through a
 * CheckPreHomeCommunicationFilter1Collector, which passes a value on only while
 * `this$0`.connectivity.isConnected() returns true.
 */
package fr.selberex.android.screen.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.NetworkResult

class CheckPreHomeCommunicationFilter1(
    private val `$this_unsafeTransform`: Flow<NetworkResult<*>>,
    private val `this$0`: MapViewModel
) : Flow<NetworkResult<*>> {
    public override suspend fun collect(collector: FlowCollector<NetworkResult<*>>): Unit {
        val `$this$unsafeFlow$iv`: Flow<NetworkResult<*>> = `$this_unsafeTransform`
        // A fresh collector is built on every collect call.
        val `collector$iv`: CheckPreHomeCommunicationFilter1Collector = CheckPreHomeCommunicationFilter1Collector(collector, `this$0`)
        `$this$unsafeFlow$iv`.collect(`collector$iv`)
    }
}
