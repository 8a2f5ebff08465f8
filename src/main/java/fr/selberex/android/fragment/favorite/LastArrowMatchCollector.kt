package fr.selberex.android.fragment.favorite

import kotlinx.coroutines.flow.FlowCollector

/** Passes a value on only when our index matches value + 1. */
class LastArrowMatchCollector(
    private val c: FlowCollector<Int>,
    private val i: Int,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // With value 2 and i 3 the value passes; value is compared as an index one below i.
        if (i == value + 1) c.emit(value)
    }
}
