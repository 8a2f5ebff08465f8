/*
 * Forwards only the name of each Line, one string per upstream value, in upstream order.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Line
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap14Collector constructor(
	private val downstream: FlowCollector<String>,
) : FlowCollector<Line> {
	override suspend fun emit(`value`: Line) {
		downstream.emit(`value`.name)
	}
}
