package fr.selberex.android.screen.search

import kotlinx.coroutines.flow.FlowCollector

class SpecialLongTextFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws on a non-String or null value, so this filter must only sit on a text
        // flow.
        if ((value as String).length >= 3) {
            // If the value has at least 3 characters,
            // then emit the value to the collector.
            downstream.emit(value)
        }
    }
}
