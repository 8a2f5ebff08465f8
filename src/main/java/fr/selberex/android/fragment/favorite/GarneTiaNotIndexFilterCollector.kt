package fr.selberex.android.fragment.favorite

import kotlinx.coroutines.flow.FlowCollector

/** Passes on every value other than [index]. */
class GarneTiaNotIndexFilterCollector(
    private val downstream: FlowCollector<Any?>,
    private val index: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null or non-Number value throws ClassCastException, and a fractional value is
        // truncated, so 3.7 is compared as 3.
        if (index != (value as Number).toInt()) {
            downstream.emit(value)
        }
    }
}
