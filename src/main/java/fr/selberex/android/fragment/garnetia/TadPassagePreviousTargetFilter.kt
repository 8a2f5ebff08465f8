package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter that forwards only the value one below target, once per occurrence in source.
 */
class TadPassagePreviousTargetFilter(private val source: Flow<Int>, private val target: Int) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(Collector(collector, target))
    }

    private class Collector(
        private val downstream: FlowCollector<Int>,
        private val target: Int,
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            if (target == (value + 1)) downstream.emit(value)
        }
    }
}
