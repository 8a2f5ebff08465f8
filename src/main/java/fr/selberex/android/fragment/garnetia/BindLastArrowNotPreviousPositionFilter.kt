package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the upstream flow so that each collection gets its own collector, which excludes values
 * for this position.
 */
class BindLastArrowNotPreviousPositionFilter(
    private val flow: Flow<Any?>,
    private val position: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(
            BindLastArrowNotPreviousPositionFilterCollector(
                collector = collector,
                position = position,
            )
        )
    }
}
