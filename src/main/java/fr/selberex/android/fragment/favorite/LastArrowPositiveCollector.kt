package fr.selberex.android.fragment.favorite

import kotlinx.coroutines.flow.FlowCollector

/** Passes values on only when our index is positive. */
class LastArrowPositiveCollector(
    private val downstream: FlowCollector<Int>,
    private val index: Int,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // index is fixed at construction, so this passes either every value or none.
        if (index > 0) downstream.emit(value)
    }
}
