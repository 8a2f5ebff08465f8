package fr.selberex.android.fragment.favorite

import kotlinx.coroutines.flow.FlowCollector

/** Passes a value on only when our index matches value + 1. */
class LastArrowMatchCollector(
    private val downstream: FlowCollector<Int>,
    private val index: Int,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // With value 2 and index 3 the value passes; value is compared as an index one below `index`.
        if (index == value + 1) downstream.emit(value)
    }
}
