package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.FlowCollector

class BindLastArrowPositivePositionFilterCollector(
    private val collector: FlowCollector<Any?>,
    private val position: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The value itself is ignored; only the position decides
        (value as Number).toInt()
        // Position 0 forwards nothing, and any later position forwards every value.
        if (position > 0) {
            collector.emit(value)
        }
    }
}
