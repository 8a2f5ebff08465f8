package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.FlowCollector

class UpdatePassageViewPreviousCountFilterCollector(
    private val downstream: FlowCollector<Any?>,
    private val count: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Written as value + 1 to compare against count; a value of Int.MAX_VALUE overflows to
        // Int.MIN_VALUE.
        if (count == (value as Number).toInt() + 1) {
            downstream.emit(value)
        }
    }

}
