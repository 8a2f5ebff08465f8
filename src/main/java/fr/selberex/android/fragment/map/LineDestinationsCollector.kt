/*
 * Tags each emitted list with a fixed Line and forwards the resulting pair to the wrapped
 * collector.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Line
import kotlinx.coroutines.flow.FlowCollector

class LineDestinationsCollector(private val collector: FlowCollector<Pair<Line, List<Any?>>>,
    private val line: Line,
) : FlowCollector<List<Any?>> {
  override suspend fun emit(value: List<Any?>) {
    collector.emit(line to value)
  }
}
