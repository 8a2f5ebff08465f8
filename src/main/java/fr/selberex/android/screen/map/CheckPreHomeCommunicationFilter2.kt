/*
 * Wraps a Unit flow so that collecting it collects the wrapped flow through a
 * CheckPreHomeCommunicationFilter2Collector, which lets an emission through only when
 * `this$0`.communicationRepository.hasCommunication() is true.
 */
package fr.selberex.android.screen.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckPreHomeCommunicationFilter2(
    private val `$this_unsafeTransform`: Flow<Unit>,
    private val `this$0`: MapViewModel
) : Flow<Unit> {
    public override suspend fun collect(collector: FlowCollector<Unit>): Unit {
        val `$this$unsafeFlow$iv`: Flow<Unit> = `$this_unsafeTransform`
        val `collector$iv`: CheckPreHomeCommunicationFilter2Collector = CheckPreHomeCommunicationFilter2Collector(collector, `this$0`)
        `$this$unsafeFlow$iv`.collect(`collector$iv`)
    }
}
