/*
 * Projects line-stop selections onto their line as a nullable Line flow; each collect call builds
 * its own collector over the given upstream.
 */
package fr.selberex.android.fragment.map

import selection.MapSelection.LineStopSelection
import fr.selberex.android.model.Line
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap15 constructor(
	private val upstream: Flow<LineStopSelection>,
) : Flow<Line?> {
	override suspend fun collect(collector: FlowCollector<Line?>) {
		upstream.collect(OldMapViewModelBindMap15Collector(collector))
	}
}
