package fr.selberex.android.fragment.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastArrowMatchFlow(
    private val upstream: Flow<Int>,
    private val index: Int,
) : Flow<Int> {
    /**
     * Each collect starts a fresh match filter on upstream against index.
     */
    override suspend fun collect(collector: FlowCollector<Int>) { upstream.collect(LastArrowMatchCollector(collector, index)) }
}
