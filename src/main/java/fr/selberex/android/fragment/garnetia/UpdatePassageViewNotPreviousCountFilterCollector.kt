package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.FlowCollector

class UpdatePassageViewNotPreviousCountFilterCollector(
    private val downstream: FlowCollector<Any?>,
    private val count: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Same cast and overflow rules as UpdatePassageViewPreviousCountFilter; a null value throws here.
        if (count != (value as Number).toInt() + 1) {
            downstream.emit(value)
        }
    }

}
