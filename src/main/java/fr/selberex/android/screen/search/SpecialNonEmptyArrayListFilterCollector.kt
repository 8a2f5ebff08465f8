/*
 * Forwards only non-empty ArrayList values to the downstream collector and drops empty ones
 * without emitting anything.
 */
package fr.selberex.android.screen.search

import kotlinx.coroutines.flow.FlowCollector

class SpecialNonEmptyArrayListFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or non-ArrayList value makes this cast throw, which ends the collection.
        if ((value as ArrayList<*>).isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
