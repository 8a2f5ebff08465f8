package fr.selberex.android.fragment.favorite

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the value directly before [index]. */
class GarneTiaPreviousIndexFilterCollector(
    private val downstream: FlowCollector<Any?>,
    private val index: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // With index 5, only a value of 4 (or 4.9, truncated) passes. A value of Int.MAX_VALUE
        // wraps to Int.MIN_VALUE here.
        if (index == (value as Number).toInt() + 1) {
            downstream.emit(value)
        }
    }
}
