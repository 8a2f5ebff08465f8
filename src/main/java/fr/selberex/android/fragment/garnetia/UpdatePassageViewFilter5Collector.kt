/*
 * Forwards any value, number or not, whenever count is above zero; a count of zero or less stops
 * every value.
 */
package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.FlowCollector

class UpdatePassageViewFilter5Collector(
    private val downstream: FlowCollector<Any?>,
    private val count: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (count > 0) {
            downstream.emit(value)
        }
    }

}
