/*
 * Turns each Unit from the wrapped flow into a MapUiState built from the captured `$state`,
 * through a CheckPreHomeCommunicationMap1Collector that sets showPreHomeCommunication to true.
 */
package fr.selberex.android.screen.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckPreHomeCommunicationMap1(
    private val `$this_unsafeTransform`: Flow<Unit>,
    private val `$state`: MapViewModel.MapUiState
) : Flow<MapViewModel.MapUiState> {
    public override suspend fun collect(collector: FlowCollector<MapViewModel.MapUiState>): Unit {
        val `$this$unsafeFlow$iv`: Flow<Unit> = `$this_unsafeTransform`
        // `$state` is fixed when the object is built, so every emission starts from that same
        // snapshot, not from any later state.
        val `collector$iv`: CheckPreHomeCommunicationMap1Collector = CheckPreHomeCommunicationMap1Collector(collector, `$state`)
        `$this$unsafeFlow$iv`.collect(`collector$iv`)
    }
}
