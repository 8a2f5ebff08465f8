/*
 * Forwards only strings of one or two characters.
 */
package fr.selberex.android.fragment.search

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

public class BindShortQueryFilterCollector(private val downstream: FlowCollector<String>) : FlowCollector<String> {
    @InternalCoroutinesApi override suspend fun emit(value: String) {
        // "" and "abc" are both dropped, leaving exactly the lengths the empty and long filters
        // reject.
        if (value.length > 0 && value.length < 3) {
            downstream.emit(value)
        }
    }
}
