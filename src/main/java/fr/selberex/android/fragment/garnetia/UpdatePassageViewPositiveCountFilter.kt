package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Gate on a fixed count: with count 0 or less every value is dropped, otherwise all pass.
 */
class UpdatePassageViewPositiveCountFilter(
    private val upstream: Flow<*>,
    private val count: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            UpdatePassageViewPositiveCountFilterCollector(
                collector,
                count
            )
        )
    }

}
