/*
 * Forwards each upstream value to the wrapped collector only when isLoggedIn() returns true at
 * that moment; values arriving otherwise are dropped.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class CenterEventCollector(
    private val collector: FlowCollector<Any>,
    private val model: MapViewModel,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (model.keyCloackRepository.isLoggedIn()) {
            collector.emit(value = value)
        }
    }
}
