/*
 * Passes on only empty strings to the wrapped downstream collector and drops every other string.
 */
package fr.selberex.android.fragment.search

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

public class BindEmptyQueryFilterCollector(private val downstream: FlowCollector<String>) : FlowCollector<String> {
    @InternalCoroutinesApi override suspend fun emit(value: String) {
        // Only length zero passes, so a lone space is dropped.
        if (value.length == 0) {
            downstream.emit(value)
        }
    }
}
