package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.FlowCollector

class BindLastArrowPreviousPositionFilterCollector(
    private val collector: FlowCollector<Any?>,
    private val position: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Forwards only the value just before this position
        val it = (value as Number).toInt()
        if (position == it + 1) {
            collector.emit(value)
        }
    }
}
