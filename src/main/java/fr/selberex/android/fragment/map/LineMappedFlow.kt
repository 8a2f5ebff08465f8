/*
 * Flow of StopPointLineList that collects its upstream through a LineMapCollector built from the
 * given line, creating a new collector for each collect call.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Line
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LineMappedFlow(
    private val upstream: Flow<StopPointLineList>,
    private val line: Line
) : Flow<StopPointLineList> {
    override suspend fun collect(collector: FlowCollector<StopPointLineList>) {
        upstream.collect(LineMapCollector(collector, line))
    }
}
