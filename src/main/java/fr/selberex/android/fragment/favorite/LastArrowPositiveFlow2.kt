package fr.selberex.android.fragment.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastArrowPositiveFlow2(
    private val upstream: Flow<Int>,
    private val index: Int,
) : Flow<Int> {
    /**
     * When index is not positive the flow only mirrors completion of upstream.
     */
    override suspend fun collect(collector: FlowCollector<Int>) { upstream.collect(LastArrowPositiveCollector2(collector, index)) }
}
