/*
 * Passes a Unit signal downstream only while mapState.value equals MapState.LINEMAP, reading the
 * state afresh for every emission; otherwise the signal is discarded.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class LineMapCollector(
    private val collector: FlowCollector<Unit>,
    private val model: MapViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (model.mapState.value == MapState.LINEMAP) {
            collector.emit(value = value)
        }
    }
}
