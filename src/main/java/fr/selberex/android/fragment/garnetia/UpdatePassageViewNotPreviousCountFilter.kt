package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Complement of UpdatePassageViewPreviousCountFilter: drops values equal to count minus one, passes every other number.
 */
class UpdatePassageViewNotPreviousCountFilter(
    private val upstream: Flow<*>,
    private val count: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            UpdatePassageViewNotPreviousCountFilterCollector(collector, count)
        )
    }

}
