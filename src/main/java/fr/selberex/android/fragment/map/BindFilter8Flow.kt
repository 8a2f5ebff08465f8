/*
 * Wraps an Int flow so each collection runs the upstream through a fresh BindFilter8Collector
 * holding the view model.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindFilter8Flow(private val upstream: Flow<Int>, private val mapsViewModel: OldMapViewModel) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(BindFilter8Collector(collector, mapsViewModel))
    }
}
