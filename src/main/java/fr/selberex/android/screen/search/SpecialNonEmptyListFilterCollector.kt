/*
 * Passes only non-empty List values downstream, so an empty list is dropped without any emission.
 */
package fr.selberex.android.screen.search

import kotlinx.coroutines.flow.FlowCollector

class SpecialNonEmptyListFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any List is accepted here, ArrayList included, while a null or non-List value makes the
        // cast throw.
        if (((value as List<*>)).isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
