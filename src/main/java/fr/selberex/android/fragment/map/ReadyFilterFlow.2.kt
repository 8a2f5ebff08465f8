package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that passes source values on only while the view model reports ready.
 */
class ReadyFilterFlow(private val source: Flow<Any?>, private val viewModel: OldMapViewModel) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(ReadyFilterCollector(collector, viewModel))
    }
}
