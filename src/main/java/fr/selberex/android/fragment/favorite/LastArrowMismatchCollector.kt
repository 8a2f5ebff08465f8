package fr.selberex.android.fragment.favorite

import kotlinx.coroutines.flow.FlowCollector

/** Passes a value on only when our index differs from value + 1. */
class LastArrowMismatchCollector(
    private val downstream: FlowCollector<Int>,
    private val index: Int,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Complement of the match filter: with value 2, only index other than 3 passes.
        if (index != value + 1) downstream.emit(value)
    }
}
