/*
 * Each collection runs the Line source through a new LineFilterCollector, so lines emitted while
 * the map is not current never reach the collector.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Line
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LineFilterFlow(
    private val source: Flow<Line>,
    private val fragment: MapFragment
) : Flow<Line> {

    override suspend fun collect(collector: FlowCollector<Line>) {
        source.collect(LineFilterCollector(collector, fragment))
    }
}
