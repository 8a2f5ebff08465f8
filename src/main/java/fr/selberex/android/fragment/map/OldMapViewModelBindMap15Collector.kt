/*
 * Emits the line of each selection with no filtering, so every selection yields exactly one value
 * in a null-accepting collector.
 */
package fr.selberex.android.fragment.map

import selection.MapSelection.LineStopSelection
import fr.selberex.android.model.Line
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap15Collector constructor(
	private val downstream: FlowCollector<Line?>,
) : FlowCollector<LineStopSelection> {
	override suspend fun emit(`value`: LineStopSelection) {
		downstream.emit(`value`.line)
	}
}
