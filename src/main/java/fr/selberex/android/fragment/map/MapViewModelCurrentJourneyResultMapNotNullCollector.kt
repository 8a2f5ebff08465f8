/*
 * Forwards the model's journeyResult downstream on each upstream signal.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.JourneyResult
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelCurrentJourneyResultMapNotNullCollector(
    private val downstream: FlowCollector<JourneyResult>,
    private val model: MapViewModel
): FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
       // The property is read once per signal; a null result emits nothing for that signal.
       model.journeyResult?.let {
            downstream.emit(it)
        }
    }
}
