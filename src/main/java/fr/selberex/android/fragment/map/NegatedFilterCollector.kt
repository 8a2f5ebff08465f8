/*
 * Forwards only false values to the wrapped collector, so downstream receives nothing but false.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class NegatedFilterCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // A true value is dropped here and never reaches the collector.
        if (!value) {
            collector.emit(value)
        }
    }
}
