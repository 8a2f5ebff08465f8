/*
 * Passes every upstream value unchanged when count is positive and none otherwise, through an
 * UpdatePassageViewFilter3Collector created on each collect.
 */
package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdatePassageViewFilter3(
    private val upstream: Flow<*>,
    private val count: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            UpdatePassageViewFilter3Collector(
                collector,
                count
            )
        )
    }

}
