package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only values equal to count minus one, e.g. count 4 lets 3 through.
 */
class UpdatePassageViewPreviousCountFilter(
    private val upstream: Flow<*>,
    private val count: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            UpdatePassageViewPreviousCountFilterCollector(
                collector,
                count
            )
        )
    }

}
