package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow

// Passes values on only while the captured index is above zero.
class ChildViewPositiveIndexFilter(
    private val upstream: Flow<Int>,
    private val index: Int
) : Flow<Int> {
    /**
     * Each collect wraps its collector in a new filter, so upstream is collected once per
     * collector.
     */
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Int>) {
        upstream.collect(ChildViewPositiveIndexFilterCollector(collector, index))
    }
}
