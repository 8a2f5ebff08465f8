/*
 * Turns each ServiceMessage from the upstream flow into a copy of the captured UI state that
 * carries that message, and forwards it downstream.
 */
package fr.selberex.android.screen.map

import app.common.ServiceMessage
import kotlinx.coroutines.flow.FlowCollector

class CheckPreHomeIvCollector(private val collector: FlowCollector<MapViewModel.MapUiState>, private val state: MapViewModel.MapUiState) : FlowCollector<ServiceMessage> {
    override suspend fun emit(value: ServiceMessage) {
        collector.emit(state.copy(serviceMessage = value))
    }
}
