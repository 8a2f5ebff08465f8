/*
 * Each Unit signal samples model.state.version at that moment and emits it if set. Signals
 * arriving before a version is known are dropped, not replayed later.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.android.model.OSVersion

class OldMapViewModelBindMapNotNull1Collector(
    private val downstream: FlowCollector<OSVersion>,
    private val model: OldMapViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val next = model.state.version
        if (next != null) {
            downstream.emit(next)
        }
    }
}
