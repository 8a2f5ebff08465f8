package fr.selberex.android.fragment.favorite

import kotlinx.coroutines.flow.FlowCollector

/** Passes values on only when our index is positive. */
class LastArrowPositiveCollector2(
    private val downstream: FlowCollector<Int>,
    private val index: Int,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Same rule as LastArrowPositiveCollector: index zero or below drops every value.
        if (index > 0) downstream.emit(value)
    }
}
