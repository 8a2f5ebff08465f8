/*
 * Passes connectivity updates through only when they report a disconnection while the view model's
 * latest shared state is something other than Tickets.
 */
package fr.selberex.android.fragment.hce.hcecard

import fr.selberex.android.passeasy.presentation.models.read.ConnectivityStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindFilter4(
    private val source: Flow<ConnectivityStatus>,private val model: HceCardViewModel
    ) :Flow<ConnectivityStatus> {
    override suspend fun collect(collector: FlowCollector<ConnectivityStatus>) {
        source.collect(object: FlowCollector<ConnectivityStatus> {
            // Both checks run per emitted status, so any CONNECTED value is always dropped.
            // Because last() is taken from sharedState's replay cache, this needs at least one
            // replayed state to exist.
            override suspend fun emit(value: ConnectivityStatus) {
                // Only pass disconnections while the latest state is not the tickets screen
                if (value == ConnectivityStatus.DISCONNECTED && model.sharedState.replayCache.last() != HceCardViewModel.State.Tickets) {
                    collector.emit(value)
                }
            }
        })
    }
}
