/*
 * Wraps the source so each collection goes through LineMapCollector; nothing is buffered, and
 * signals emitted in other map states never reach the downstream collector.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LineMapFilter(
    private val source: Flow<Unit>,
    private val model: MapViewModel,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(
            LineMapCollector(
                collector = collector,
                model = model,
            )
        )
    }
}
