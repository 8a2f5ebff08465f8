package fr.selberex.android.fragment.favorite

import kotlinx.coroutines.flow.FlowCollector

/** Passes values on only when our index is positive. */
class LastArrowPositiveCollector2(
    private val c: FlowCollector<Int>,
    private val i: Int,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Same rule as LastArrowPositiveCollector: i zero or below drops every value.
        if (i > 0) c.emit(value)
    }
}
