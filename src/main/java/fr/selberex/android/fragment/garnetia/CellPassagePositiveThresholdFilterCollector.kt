package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards values unchanged when the threshold is positive; with zero or a negative threshold it
 * drops everything.
 */
class CellPassagePositiveThresholdFilterCollector(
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
