package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TadPassageNotPreviousTargetFilter(private val source: Flow<Int>, private val target: Int) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(Collector(collector, target))
    }

    private class Collector(
        private val downstream: FlowCollector<Int>,
        private val target: Int,
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // Drops only the value one below target, so target 5 removes 4; Int.MAX_VALUE + 1
            // wraps to Int.MIN_VALUE.
            if (target != (value + 1)) downstream.emit(value)
        }
    }
}
