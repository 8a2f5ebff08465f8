package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CellPassagePositiveThresholdFilterFlow(
    private val upstream: Flow<Int>,
    private val threshold: Int
) : Flow<Int> {
    /**
     * Each collect wraps the caller in a fresh filter collector, so collections share no state.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(CellPassagePositiveThresholdFilterCollector(collector, threshold))
    }
}
