package fr.selberex.android.fragment.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastArrowMismatchFlow(
    private val upstream: Flow<Int>,
    private val index: Int,
) : Flow<Int> {
    /**
     * Each collect starts a fresh mismatch filter on upstream against index.
     */
    override suspend fun collect(collector: FlowCollector<Int>) { upstream.collect(LastArrowMismatchCollector(collector, index)) }
}
