package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the first marker whose id matches the emitted id; ids without a marker are skipped.
 */
class MarkerByIdCollector<T>(
    private val downstream: FlowCollector<MapMarkerItem>,
    private val model: OldMapViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The marker list is read at each emission, so ids arriving before their marker exists are
        // dropped, not retried.
        model.markers.firstOrNull { item ->
            item.id == value as String
        }?.let { marker ->
            downstream.emit(marker)
        }
    }
}
