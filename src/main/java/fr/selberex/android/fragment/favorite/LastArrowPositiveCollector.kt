package fr.selberex.android.fragment.favorite

import kotlinx.coroutines.flow.FlowCollector

/** Passes values on only when our index is positive. */
class LastArrowPositiveCollector(
    private val c: FlowCollector<Int>,
    private val i: Int,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // i is fixed at construction, so this passes either every value or none.
        if (i > 0) c.emit(value)
    }
}
