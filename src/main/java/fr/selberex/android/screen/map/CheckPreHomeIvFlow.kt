/*
 * Adapts a ServiceMessage flow into a cold flow of UI states: each collect starts a fresh
 * collection of the source, and every message is emitted as the captured state with that message
 * set.
 */
package fr.selberex.android.screen.map

import app.common.ServiceMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckPreHomeIvFlow(private val source: Flow<ServiceMessage>, private val state: MapViewModel.MapUiState) : Flow<MapViewModel.MapUiState> {
    override suspend fun collect(collector: FlowCollector<MapViewModel.MapUiState>) {
        source.collect(CheckPreHomeIvCollector(collector, state))
    }
}
