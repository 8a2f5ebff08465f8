/*
 * Wraps a Unit flow so each collection passes events through a new BindFilterNot5Collector bound
 * to the view model.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindFilterNot5Flow(
    private val upstream: Flow<Unit>,
    private val mapsViewModel: OldMapViewModel
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(BindFilterNot5Collector(collector, mapsViewModel))
    }
}
