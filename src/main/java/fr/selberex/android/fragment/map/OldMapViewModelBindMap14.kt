/*
 * Turns a flow of Line objects into a flow of their names, handing each value to a fresh
 * collector.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Line
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap14 constructor(
	private val upstream: Flow<Line>,
) : Flow<String> {
	override suspend fun collect(collector: FlowCollector<String>) {
		upstream.collect(OldMapViewModelBindMap14Collector(collector))
	}
}
