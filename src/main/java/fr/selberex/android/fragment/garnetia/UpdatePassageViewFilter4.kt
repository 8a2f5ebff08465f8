/*
 * Drops the upstream values one less than count and passes the rest, through an
 * UpdatePassageViewFilter4Collector built on each collect call.
 */
package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdatePassageViewFilter4(
    private val upstream: Flow<*>,
    private val count: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            UpdatePassageViewFilter4Collector(collector, count)
        )
    }

}
