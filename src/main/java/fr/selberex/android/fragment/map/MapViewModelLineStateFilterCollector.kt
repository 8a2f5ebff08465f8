/*
 * Forwards a string only when the map state equals LINEMAP at the moment it is emitted. Every
 * other value is discarded.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class MapViewModelLineStateFilterCollector(
    private val downstream: FlowCollector<String>,
    private val viewModel: MapViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        when {
            viewModel.mapState.value == MapState.LINEMAP -> {
                downstream.emit(value)
            }
        }
    }
}
