package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow

// Passes on every value except the one just below the captured index.
class ChildViewNotPreviousIndexFilter(
    private val upstream: Flow<Int>,
    private val index: Int
) : Flow<Int> {
    /**
     * Each collect wraps its collector in a new filter, so upstream is collected once per
     * collector.
     */
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Int>) {
        upstream.collect(ChildViewNotPreviousIndexFilterCollector(collector, index))
    }
}
