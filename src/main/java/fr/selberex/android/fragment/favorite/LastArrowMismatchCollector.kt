package fr.selberex.android.fragment.favorite

import kotlinx.coroutines.flow.FlowCollector

/** Passes a value on only when our index differs from value + 1. */
class LastArrowMismatchCollector(
    private val c: FlowCollector<Int>,
    private val i: Int,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Complement of the match filter: with value 2, only i other than 3 passes.
        if (i != value + 1) c.emit(value)
    }
}
