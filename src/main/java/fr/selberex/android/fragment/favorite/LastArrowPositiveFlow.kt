package fr.selberex.android.fragment.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastArrowPositiveFlow(
    private val upstream: Flow<Int>,
    private val index: Int,
) : Flow<Int> {
    /**
     * With index zero or negative, collecting completes without emitting anything.
     */
    override suspend fun collect(collector: FlowCollector<Int>) { upstream.collect(LastArrowPositiveCollector(collector, index)) }
}
