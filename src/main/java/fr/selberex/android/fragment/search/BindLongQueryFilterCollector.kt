/*
 * Forwards a string downstream only when it has at least three characters.
 */
package fr.selberex.android.fragment.search

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

public class BindLongQueryFilterCollector(private val downstream: FlowCollector<String>) : FlowCollector<String> {
    @InternalCoroutinesApi override suspend fun emit(value: String) {
        // "ab" is dropped and "abc" is forwarded.
        if (value.length >= 3) {
            downstream.emit(value)
        }
    }
}
