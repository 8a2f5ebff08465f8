package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow

// Passes on only the value equal to the children count of the captured index minus two.
class ChildViewBeforeLastFilter(
    private val upstream: Flow<Int>,
    private val adapter: GarneTiaAdapter,
    private val index: Int
) : Flow<Int> {
    /**
     * Each collect wraps its collector in a new filter, so upstream is collected once per
     * downstream collector.
     */
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Int>) {
        upstream.collect(ChildViewBeforeLastFilterCollector(collector, adapter, index))
    }
}
