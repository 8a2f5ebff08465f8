/*
 * Wraps an upstream Int flow so that each collect routes values through
 * CellPassageFilter3Collector, which forwards them all only while threshold is positive.
 */
package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CellPassageFilter3Flow(
    private val upstream: Flow<Int>,
    private val threshold: Int
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(CellPassageFilter3Collector(collector, threshold))
    }
}
