package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.FlowCollector

class UpdatePassageViewPositiveCountFilterCollector(
    private val downstream: FlowCollector<Any?>,
    private val count: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The value itself is never inspected, so nulls and non-numbers pass when count is
        // positive.
        if (count > 0) {
            downstream.emit(value)
        }
    }

}
