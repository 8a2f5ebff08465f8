/*
 * Turns each Unit signal into the view model's journey result as read at that moment, and drops
 * the signal while that result is null.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.JourneyResult
import kotlinx.coroutines.flow.FlowCollector

class BindCurrentJourneyResultCollector(private val collector: FlowCollector<JourneyResult>, private val model: MapViewModel) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        model.journeyResult?.let { collector.emit(it) }
    }
}
