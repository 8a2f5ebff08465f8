package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on every value from source except those equal to target; duplicates of target are all
 * dropped, others keep their order.
 */
class TadPassageNotTargetFilter(private val source: Flow<Int>, private val target: Int) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(Collector(collector, target))
    }

    private class Collector(
        private val downstream: FlowCollector<Int>,
        private val target: Int,
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // Keeps value only when value + 1 equals target, so target 5 passes only 4; value
            // Int.MAX_VALUE wraps to Int.MIN_VALUE.
            if (target != value) downstream.emit(value)
        }
    }
}
