package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.FlowCollector

class UpdatePassageViewNotCountFilterCollector(
    private val downstream: FlowCollector<Any?>,
    private val count: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Throws ClassCastException for a null or non-number value; toInt truncates, so 3.7
        // matches 3.
        if (count != (value as Number).toInt()) {
            downstream.emit(value)
        }
    }

}
