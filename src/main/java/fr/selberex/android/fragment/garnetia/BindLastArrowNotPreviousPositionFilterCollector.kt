package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.FlowCollector

class BindLastArrowNotPreviousPositionFilterCollector(
    private val collector: FlowCollector<Any?>,
    private val position: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Forwards every value except the one just before this position
        val it = (value as Number).toInt()
        if (position != it + 1) {
            collector.emit(value)
        }
    }
}
