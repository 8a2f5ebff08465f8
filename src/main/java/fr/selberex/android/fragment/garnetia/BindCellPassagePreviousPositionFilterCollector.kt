package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.FlowCollector

class BindCellPassagePreviousPositionFilterCollector(private val collector: FlowCollector<Int>, private val position: Int) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Forwards only value == position - 1; with position 0 nothing passes.
        if (position == value + 1) collector.emit(value)
    }
}
