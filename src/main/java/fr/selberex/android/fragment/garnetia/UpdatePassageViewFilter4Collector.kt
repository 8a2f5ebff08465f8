/*
 * Uses the opposite of UpdatePassageViewFilter2Collector's test: with count 5, value 4 is dropped,
 * while 3 and 5 pass on.
 */
package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.FlowCollector

class UpdatePassageViewFilter4Collector(
    private val downstream: FlowCollector<Any?>,
    private val count: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (count != (value as Number).toInt() + 1) {
            downstream.emit(value)
        }
    }

}
