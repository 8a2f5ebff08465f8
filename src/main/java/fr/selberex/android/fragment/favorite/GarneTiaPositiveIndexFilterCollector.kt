package fr.selberex.android.fragment.favorite

import kotlinx.coroutines.flow.FlowCollector

/** Passes on every value as long as [index] is positive. */
class GarneTiaPositiveIndexFilterCollector(
    private val downstream: FlowCollector<Any?>,
    private val index: Int,
) : FlowCollector<Any?> {

    /**
     * The cast still runs on every value, so a null or non-Number throws even when index is zero
     * or negative.
     */
    override suspend fun emit(value: Any?) {
        (value as Number).toInt()
        if (index > 0) {
            downstream.emit(value)
        }
    }
}
