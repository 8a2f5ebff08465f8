package fr.selberex.android.fragment.favorite

import kotlinx.coroutines.flow.FlowCollector

/** Passes on every value except the one directly before [index]. */
class GarneTiaNotPreviousIndexFilterCollector(
    private val downstream: FlowCollector<Any?>,
    private val index: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // With index 5, a value of 4 is dropped and every other value passes. A null or non-Number
        // value throws ClassCastException.
        if (index != (value as Number).toInt() + 1) {
            downstream.emit(value)
        }
    }
}
