/*
 * Forwards a Unit value downstream only while the map fragment's lifecycle is resumed; values
 * emitted otherwise are discarded without buffering.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.extension.isResumed
import kotlinx.coroutines.flow.FlowCollector

class ResumedUnitFilterCollector(
    private val collector: FlowCollector<Unit>,
    private val fragment: MapFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (fragment.lifecycle.isResumed()) {
            collector.emit(value)
        }
    }
}
