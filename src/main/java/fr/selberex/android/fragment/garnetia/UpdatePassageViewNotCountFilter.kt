package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only values whose integer part differs from count, e.g. with count 3 emits 2 but drops
 * 3.
 */
class UpdatePassageViewNotCountFilter(
    private val upstream: Flow<*>,
    private val count: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            UpdatePassageViewNotCountFilterCollector(
                collector,
                count
            )
        )
    }

}
