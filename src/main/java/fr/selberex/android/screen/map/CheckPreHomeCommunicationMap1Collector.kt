/*
 * For each incoming Unit, emits a copy of the held MapUiState with showPreHomeCommunication set to
 * true.
 */
package fr.selberex.android.screen.map

import kotlinx.coroutines.flow.FlowCollector

class CheckPreHomeCommunicationMap1Collector(
    private val `$receiver`: FlowCollector<MapViewModel.MapUiState>,
    private val `this$0`: MapViewModel.MapUiState
) : FlowCollector<Unit> {
    override suspend fun emit(`value`: Unit) {
        // copy keeps every other field of `this$0`, and the source never changes, so repeated
        // emissions yield equal states.
        val newState: MapViewModel.MapUiState = this.`this$0`.copy(showPreHomeCommunication = true)
        val `$this$emit$iv`: FlowCollector<MapViewModel.MapUiState> = this.`$receiver`
        `$this$emit$iv`.emit(newState)
    }
}
