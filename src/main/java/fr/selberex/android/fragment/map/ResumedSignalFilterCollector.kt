/*
 * Forwards a Unit signal downstream only while the map fragment's lifecycle is resumed; signals
 * arriving otherwise are dropped, not queued.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.extension.isResumed
import kotlinx.coroutines.flow.FlowCollector

class ResumedSignalFilterCollector(
    private val collector: FlowCollector<Unit>,
    private val fragment: MapFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (fragment.lifecycle.isResumed()) {
            collector.emit(value)
        }
    }
}
