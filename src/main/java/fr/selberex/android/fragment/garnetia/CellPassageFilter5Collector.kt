package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.FlowCollector

/**
 * Gates on the threshold alone, so a non-positive threshold turns the whole stream empty.
 */
class CellPassageFilter5Collector(
    private val downstream: FlowCollector<Int>,
    private val threshold: Int
) : FlowCollector<Int> {

    // Every value passes while the threshold is positive; the value itself is not checked.
    override suspend fun emit(value: Int) {
        if (threshold > 0) {
            downstream.emit(value)
        }
    }
}
