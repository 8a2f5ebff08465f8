package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TadPassagePositiveTargetFilter(private val source: Flow<Int>, private val target: Int) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(Collector(collector, target))
    }

    private class Collector(
        private val downstream: FlowCollector<Int>,
        private val target: Int,
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // The test reads only target, never value: target 0 or below drops everything,
            // positive passes everything.
            if (target > 0) downstream.emit(value)
        }
    }
}
