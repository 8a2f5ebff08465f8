/*
 * Passes on every upstream Int except threshold minus one. With threshold 5, the value 4 is
 * dropped while 3 and 5 pass. Each collect re-collects upstream.
 */
package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CellPassageNotPreviousFilterFlow(
    private val upstream: Flow<Int>,
    private val threshold: Int
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(CellPassageNotPreviousFilterCollector(collector, threshold))
    }
}
