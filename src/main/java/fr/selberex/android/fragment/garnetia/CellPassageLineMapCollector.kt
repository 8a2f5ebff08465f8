/*
 * Maps each Unit signal to model.line. The line is read at the moment of each emission, so
 * downstream gets the value current then.
 */
package fr.selberex.android.fragment.garnetia

import fr.selberex.android.model.Line
import kotlinx.coroutines.flow.FlowCollector

class CellPassageLineMapCollector(
    private val downstream: FlowCollector<Line>,
    private val model: ArrivalViewModel
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        downstream.emit(model.line)
    }
}
