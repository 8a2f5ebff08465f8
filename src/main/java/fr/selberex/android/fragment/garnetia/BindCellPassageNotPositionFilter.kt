package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes through positions from this_ that differ from this row's own position.
 */
class BindCellPassageNotPositionFilter(private val this_: Flow<Int>, private val position: Int) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        this_.collect(BindCellPassageNotPositionFilterCollector(collector, position))
    }
}
