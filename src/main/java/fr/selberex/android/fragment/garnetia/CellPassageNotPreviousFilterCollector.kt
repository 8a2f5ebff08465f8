package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.FlowCollector

class CellPassageNotPreviousFilterCollector(
    private val downstream: FlowCollector<Int>,
    private val threshold: Int
) : FlowCollector<Int> {

    // Drops the value that is one below the threshold.
    override suspend fun emit(value: Int) {
        // With threshold 5 only the value 4 is dropped; other values, including 5, pass through.
        if (threshold != value + 1) {
            downstream.emit(value)
        }
    }
}
