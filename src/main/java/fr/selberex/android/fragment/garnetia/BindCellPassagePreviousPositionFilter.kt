package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes through only the value just before position, the row directly above.
 */
class BindCellPassagePreviousPositionFilter(private val this_: Flow<Int>, private val position: Int) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        this_.collect(BindCellPassagePreviousPositionFilterCollector(collector, position))
    }
}
