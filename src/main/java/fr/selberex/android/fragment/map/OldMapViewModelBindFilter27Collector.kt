/*
 * Forwards a list only if it has at least one element; a list holding only nulls still counts as
 * non-empty and passes.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

public class _BindFilter_27_Collector(
    private val downstream: FlowCollector<List<Any?>>
) : FlowCollector<List<Any?>> {
    public override suspend fun emit(value: List<Any?>): Unit {
        if (value.isNotEmpty()) downstream.emit(value = value)
    }
}
