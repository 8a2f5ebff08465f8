/*
 * On each Unit signal, forwards the model's selected line as read at that moment, skipping signals
 * while no line is selected.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Line
import kotlinx.coroutines.flow.FlowCollector

class BindSelectedLineCollector(private val collector: FlowCollector<Line>, private val model: MapViewModel) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        model.selectedLine?.let { collector.emit(it) }
    }
}
