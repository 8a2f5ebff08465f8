/*
 * Wraps a flow of NetworkResult values so that collecting it sends each value through a
 * CheckPreHomeCommunicationFilterNot1Collector, which drops values while
 * `this$0`.offline.isOffline() is true.
 */
package fr.selberex.android.screen.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.NetworkResult

class CheckPreHomeCommunicationFilterNot1(
    private val `$this_unsafeTransform`: Flow<NetworkResult<*>>,
    private val `this$0`: MapViewModel
) : Flow<NetworkResult<*>> {
    public override suspend fun collect(collector: FlowCollector<NetworkResult<*>>): Unit {
        val `$this$unsafeFlow$iv`: Flow<NetworkResult<*>> = `$this_unsafeTransform`
        val `collector$iv`: CheckPreHomeCommunicationFilterNot1Collector = CheckPreHomeCommunicationFilterNot1Collector(collector, `this$0`)
        // The wrapped flow is collected only here, so nothing runs when the object is built.
        `$this$unsafeFlow$iv`.collect(`collector$iv`)
    }
}
