/*
 * Wraps an upstream flow so each collection sends values through SpecialFilter1Collector, which
 * forwards them only while viewModel.shouldEmitResults() is true.
 */
package fr.selberex.android.screen.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilter1(private val upstream: Flow<Any?>, private val viewModel: SearchViewModel) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SpecialFilter1Collector(collector, viewModel))
    }
}
