package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same positive-count gate as UpdatePassageViewPositiveCountFilter: count 0 or below blocks every value.
 */
class UpdatePassageViewFilter5(
    private val upstream: Flow<*>,
    private val count: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            UpdatePassageViewFilter5Collector(collector, count)
        )
    }

}
