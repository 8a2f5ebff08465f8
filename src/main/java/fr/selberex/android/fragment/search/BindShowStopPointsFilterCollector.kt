/*
 * Forwards every string when the constructor's condition is true and none when it is false.
 */
package fr.selberex.android.fragment.search

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

public class BindShowStopPointsFilterCollector(private val downstream: FlowCollector<String>, private val condition: Boolean) : FlowCollector<String> {
    @InternalCoroutinesApi override suspend fun emit(value: String) {
        if (condition) {
            downstream.emit(value)
        }
    }
}
