package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.FlowCollector

/**
 * Drops only the value equal to position; all others pass in order.
 */
class BindCellPassageNotPositionFilterCollector(private val collector: FlowCollector<Int>, private val position: Int) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (position != value) collector.emit(value)
    }
}
